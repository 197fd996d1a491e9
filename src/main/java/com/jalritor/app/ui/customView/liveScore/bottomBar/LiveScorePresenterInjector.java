/*
 * Static setters that write the three dependencies straight into LiveScorePresenter's
 * package-private fields. Each one overwrites its field with the given value.
 */
package com.jalritor.app.ui.customView.liveScore.bottomBar;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.livescore.LiveScorePoller;

public final class LiveScorePresenterInjector {

    public static void injectRepository(LiveScorePresenter instance, AppPreferences repository) {
        instance.repository = repository;
    }

    public static void injectDataSource(LiveScorePresenter instance, LiveScorePoller dataSource) {
        instance.dataSource = dataSource;
    }

    public static void injectAnalytics(LiveScorePresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }
}
