package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Sets preferences directly, so that field must stay package-private.
 */
public final class BottomBarViewModelInjector implements MembersInjector<BottomBarViewModel> {

    public static void injectPreferences(BottomBarViewModel bottomBarViewModel, AppPreferences appPreferences) {
        bottomBarViewModel.preferences = appPreferences;
    }
}
