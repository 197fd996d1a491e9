package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;
import e.b_2;

public final class SettingMembersInjector implements b_2<SettingItemPresenter> {
    /**
     * Assigns the package-private settings field of an already constructed presenter.
     */
    public static void injectSettings(SettingItemPresenter instance, AppPreferences settings) {
        instance.settings = settings;
    }
}
