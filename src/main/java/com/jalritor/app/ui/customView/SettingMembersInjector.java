/*
 * Static helper that sets a SettingItemPresenter's package-visible settings field to the given
 * AppPreferences.
 */
package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;
import dagger.MembersInjector;

public final class SettingMembersInjector {
    public static void injectSettings(SettingItemPresenter instance, AppPreferences settings) {
        instance.settings = settings;
    }
}
