/*
 * Dagger members injector that sets a card view model's appSettings field, taking a value from the
 * provider on every injectMembers call.
 */
package com.jalritor.app.ui.customView.cards;

import app.prefs.AppPreferences;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardViewModelInjector<N> implements MembersInjector<BaseCardViewModel<N>> {
  @Override
  public void injectMembers(BaseCardViewModel<N> instance) {
    injectSettings(instance, settingsProvider.get());
  }

  private final Provider<AppPreferences> settingsProvider;

  public CardViewModelInjector(
      Provider<AppPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static <N> void injectSettings(
      BaseCardViewModel<N> instance, AppPreferences settings) {
    instance.appSettings = settings;
  }
}
