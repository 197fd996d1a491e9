package com.jalritor.app.utils.image;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<String> in the class signature. loadHostList passes its getType() result as the
 * target type.
 */
class FetcherTypeToken extends TypeToken<List<String>> {

  final ImageUrlFetcher fetcher;

  FetcherTypeToken(ImageUrlFetcher fetcher) {
    this.fetcher = fetcher;
  }
}
