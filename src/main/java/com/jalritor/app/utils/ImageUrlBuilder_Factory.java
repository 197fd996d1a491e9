package com.jalritor.app.utils;

import com.jalritor.app.utils.image.ImageUrlFetcher;

import e.a.b_2;

import h.a.a_2;

public final class ImageUrlBuilder_Factory implements b_2<ImageUrlBuilder> {

  private final a_2<ImageUrlFetcher> provider;

  public ImageUrlBuilder_Factory(a_2<ImageUrlFetcher> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new factory on every call.
   */
  public static ImageUrlBuilder_Factory create(
      a_2<ImageUrlFetcher> provider) {
    return new ImageUrlBuilder_Factory(provider);
  }

  /**
   * Calls provider.get() each time, so every get() builds a new ImageUrlBuilder.
   */
  public static ImageUrlBuilder newInstance(a_2<ImageUrlFetcher> provider) {
    return new ImageUrlBuilder(provider.get());
  }

  @Override
  public ImageUrlBuilder get() {
    return newInstance(provider);
  }
}
