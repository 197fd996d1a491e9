/*
 * Dagger factory for ImageUrlFetcher: each get() takes AppPreferences from the provider and builds
 * a new fetcher, whose constructor also injects itself through the app component.
 */
package com.jalritor.app.utils.image;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUrlFetcher_Factory implements Factory<ImageUrlFetcher> {

  private final Provider<AppPreferences> settingsProvider;

  public ImageUrlFetcher_Factory(Provider<AppPreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static ImageUrlFetcher_Factory create(
      Provider<AppPreferences> settingsProvider) {
    return new ImageUrlFetcher_Factory(settingsProvider);
  }

  public static ImageUrlFetcher newInstance(Provider<AppPreferences> settingsProvider) {
    return new ImageUrlFetcher(settingsProvider.get());
  }

  @Override
  public ImageUrlFetcher get() {
    return newInstance(settingsProvider);
  }
}
