/*
 * Static setter that assigns BottomBarViewModel's package-private preferences field from outside
 * the class, as field injection does.
 */
package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;


public final class BottomBarViewModelInjector {

    public static void injectPreferences(BottomBarViewModel bottomBarViewModel, AppPreferences appPreferences) {
        bottomBarViewModel.preferences = appPreferences;
    }
}
