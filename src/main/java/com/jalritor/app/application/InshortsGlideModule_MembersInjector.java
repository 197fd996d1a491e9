/*
 * Static setter that assigns the injected OkHttpClient to the Glide module's package-visible
 * field.
 */
package com.jalritor.app.application;

import okhttp3.OkHttpClient;

public final class InshortsGlideModule_MembersInjector {
  public static void injectOkHttpClient(
      InshortsGlideModule instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
