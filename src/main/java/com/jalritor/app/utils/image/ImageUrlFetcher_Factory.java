package com.jalritor.app.utils.image;

import app.prefs.AppPreferences;

import e.a.b_2;

import h.a.a_2;

public final class ImageUrlFetcher_Factory implements b_2<ImageUrlFetcher> {

  private final a_2<AppPreferences> settingsProvider;

  public ImageUrlFetcher_Factory(a_2<AppPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  /**
   * Returns a new factory on every call.
   */
  public static ImageUrlFetcher_Factory create(
      a_2<AppPreferences> settingsProvider) {
    return new ImageUrlFetcher_Factory(settingsProvider);
  }

  /**
   * Calls settingsProvider.get() each time, so every get() builds a new ImageUrlFetcher.
   */
  public static ImageUrlFetcher newInstance(a_2<AppPreferences> settingsProvider) {
    return new ImageUrlFetcher(settingsProvider.get());
  }

  @Override
  public ImageUrlFetcher get() {
    return newInstance(settingsProvider);
  }
}
