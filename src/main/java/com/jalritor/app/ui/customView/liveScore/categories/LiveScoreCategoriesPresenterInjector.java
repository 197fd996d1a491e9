/*
 * Static setters that write each dependency into the presenter's package-private fields; sharing
 * its package lets them reach those fields.
 */
package com.jalritor.app.ui.customView.liveScore.categories;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.livescore.LiveScorePoller;

public final class LiveScoreCategoriesPresenterInjector {
  public static void injectScoreRepository(
      LiveScoreCategoriesPresenter arg, LiveScorePoller scorePoller) {
    arg.scoreRepository = scorePoller;
  }

  public static void injectPreferences(
      LiveScoreCategoriesPresenter arg, AppPreferences preferences) {
    arg.preferences = preferences;
  }

  public static void injectAnalytics(LiveScoreCategoriesPresenter arg, AnalyticsManager analytics) {
    arg.analytics = analytics;
  }

  public static void injectEventBus(LiveScoreCategoriesPresenter arg, RxBus bus) {
    arg.eventBus = bus;
  }
}
