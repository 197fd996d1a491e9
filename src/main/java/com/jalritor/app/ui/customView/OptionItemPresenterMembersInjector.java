/*
 * Sets OptionItemPresenter's package-private preferences field directly, so this class shares its
 * package.
 */
package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class OptionItemPresenterMembersInjector {
  public static void injectPreferences(OptionItemPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
