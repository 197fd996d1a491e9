/*
 * Static setters that fill YoutubeNativePresenter's tracker and settings fields directly, the same
 * fields its constructor fills through the app component; each call overwrites the target field.
 */
package com.jalritor.app.ui.customView.youtube;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;


public final class YoutubeNativePresenterInjector {
    public static void injectTracker(YoutubeNativePresenter youtubeNativePresenter, AnalyticsManager analyticsManager) {
        youtubeNativePresenter.tracker = analyticsManager;
    }

    public static void injectSettings(YoutubeNativePresenter youtubeNativePresenter, AppPreferences appPreferences) {
        youtubeNativePresenter.settings = appPreferences;
    }
}
