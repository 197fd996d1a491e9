/*
 * Dagger factory for ImageUrlBuilder: each get() resolves the ImageUrlFetcher provider again and
 * returns a new builder, with no caching here.
 */
package com.jalritor.app.utils;

import com.jalritor.app.utils.image.ImageUrlFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUrlBuilder_Factory implements Factory<ImageUrlBuilder> {

  private final Provider<ImageUrlFetcher> provider;

  public ImageUrlBuilder_Factory(Provider<ImageUrlFetcher> provider) {
    this.provider = provider;
  }

  public static ImageUrlBuilder_Factory create(
      Provider<ImageUrlFetcher> provider) {
    return new ImageUrlBuilder_Factory(provider);
  }

  /**
   * Calls get on the provider once for each builder it creates.
   */
  public static ImageUrlBuilder newInstance(Provider<ImageUrlFetcher> provider) {
    return new ImageUrlBuilder(provider.get());
  }

  @Override
  public ImageUrlBuilder get() {
    return newInstance(provider);
  }
}
