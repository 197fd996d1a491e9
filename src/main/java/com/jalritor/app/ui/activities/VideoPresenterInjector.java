/*
 * Stores the analytics manager that VideoPresenter's onResume and onPause report through.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;


public final class VideoPresenterInjector {
  public static void injectAnalytics(VideoPresenter videoPresenter, AnalyticsManager videoAnalytics) {
    videoPresenter.analytics = videoAnalytics;
  }
}
