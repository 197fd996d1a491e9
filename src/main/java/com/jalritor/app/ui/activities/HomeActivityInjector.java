/*
 * Stores the given preferences in HomeActivity's localeManager field, replacing any earlier value.
 */
package com.jalritor.app.ui.activities;

import app.prefs.AppPreferences;


public final class HomeActivityInjector {
  public static void injectSession(HomeActivity homeActivity, AppPreferences localeManager) {
    homeActivity.localeManager = localeManager;
  }
}
