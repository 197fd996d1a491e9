package com.jalritor.app.ui.customView;

import app.prefs.AppPreferences;

import e.b_2;

public final class OptionItemPresenterMembersInjector implements b_2<OptionItemPresenter> {
  /**
   * Writes the field directly, so preferences must stay non-private and in this package.
   */
  public static void injectPreferences(OptionItemPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
