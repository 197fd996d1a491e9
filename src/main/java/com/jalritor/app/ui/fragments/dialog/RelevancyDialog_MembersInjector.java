/*
 * Assigns a given AppPreferences instance straight to a RelevancyDialog's package-visible
 * preferences field.
 */
package com.jalritor.app.ui.fragments.dialog;

import app.prefs.AppPreferences;


public final class RelevancyDialog_MembersInjector {
    public static void injectPreferences(RelevancyDialog instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
}
