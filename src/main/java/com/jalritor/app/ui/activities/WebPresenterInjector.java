/*
 * Stores the analytics manager in WebPresenter's field, which onPause and onResume call.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;


public final class WebPresenterInjector {
  public static void injectAnalytics(WebPresenter webPresenter, AnalyticsManager webAnalytics) {
    webPresenter.analytics = webAnalytics;
  }
}
