package com.jalritor.app.ui.fragments.dialog;

import app.prefs.AppPreferences;

import e.b_2;

/**
 * Sets preferences, which applyTheme reads after injection in onCreateView.
 */
public final class RelevancyDialog_MembersInjector implements b_2<RelevancyDialog> {
    public static void injectPreferences(RelevancyDialog instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
