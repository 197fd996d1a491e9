package com.jalritor.app.ui.fragments.dialog;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Sets preferences, which applyTheme reads after injection in onCreateView.
 */
public final class RelevancyDialog_MembersInjector implements MembersInjector<RelevancyDialog> {
    public static void injectPreferences(RelevancyDialog instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
