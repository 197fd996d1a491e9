package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;

import e.b_2;

/**
 * Sets preferences directly, so that field must stay package-private.
 */
public final class BottomBarViewModelInjector implements b_2<BottomBarViewModel> {

    public static void injectPreferences(BottomBarViewModel bottomBarViewModel, AppPreferences appPreferences) {
        bottomBarViewModel.preferences = appPreferences;
    }
}
