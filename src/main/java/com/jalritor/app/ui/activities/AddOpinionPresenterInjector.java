/*
 * Static setters that write an AddOpinionPresenter's preferences, analytics and cache dependencies
 * straight into its package-visible fields. Each setter sets one field, overwrites any earlier
 * value and does no null check, so they can run in any order.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.prefs.AppPreferences;


public final class AddOpinionPresenterInjector {
  public static void injectSession(AddOpinionPresenter addOpinionPresenter,
      AppPreferences opPrefs) {
    addOpinionPresenter.session = opPrefs;
  }

  public static void injectAnalytics(AddOpinionPresenter addOpinionPresenter,
      AnalyticsManager opAnalytics) {
    addOpinionPresenter.analytics = opAnalytics;
  }

  public static void injectRepository(AddOpinionPresenter addOpinionPresenter,
      AuthorCache opRepository) {
    addOpinionPresenter.repository = opRepository;
  }
}
