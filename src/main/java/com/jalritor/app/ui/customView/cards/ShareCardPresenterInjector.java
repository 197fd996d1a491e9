/*
 * Static setters that write AnalyticsManager and RxBus into a ShareCardPresenter's injected fields
 * directly, one setter per field.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import app.prefs.RxBus;


public final class ShareCardPresenterInjector {

  public static void injectShareStore(ShareCardPresenter instance,
      AnalyticsManager shareStore) {
    instance.shareStore = shareStore;
  }

  public static void injectEventLogger(ShareCardPresenter instance,
      RxBus eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
