package com.jalritor.app.utils.image;

import d.b.d.c.a_2;

import java.util.List;

/**
 * Subclassing keeps List<String> in the class signature. loadHostList passes its b() result as the
 * target type.
 */
class FetcherTypeToken extends a_2<List<String>> {

  final ImageUrlFetcher fetcher;

  FetcherTypeToken(ImageUrlFetcher fetcher) {
    this.fetcher = fetcher;
  }
}
