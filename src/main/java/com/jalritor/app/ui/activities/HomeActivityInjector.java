package com.jalritor.app.ui.activities;

import app.prefs.AppPreferences;

import e.b_2;

/**
 * Assigns the activity's localeManager from an AppPreferences. A null argument leaves it null.
 */
public final class HomeActivityInjector implements b_2<HomeActivity> {
  public static void injectSession(HomeActivity homeActivity, AppPreferences localeManager) {
    homeActivity.localeManager = localeManager;
  }
}
