package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * Sets the package-private analytics field. A null argument leaves it null.
 */
public final class VideoPresenterInjector implements b_2<VideoPresenter> {
  public static void injectAnalytics(VideoPresenter videoPresenter, AnalyticsManager videoAnalytics) {
    videoPresenter.analytics = videoAnalytics;
  }
}
