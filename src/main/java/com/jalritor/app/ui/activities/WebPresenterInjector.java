package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * Sets the package-private analytics field. A null argument leaves it null.
 */
public final class WebPresenterInjector implements b_2<WebPresenter> {
  public static void injectAnalytics(WebPresenter webPresenter, AnalyticsManager webAnalytics) {
    webPresenter.analytics = webAnalytics;
  }
}
