/*
 * Static setters that fill the presenter's package-private dependencies. toggleMute and
 * refreshMute need preferences and eventBus, and the view's setMuted reads analytics, so all must
 * be set first.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;


public final class VideoOpinionPresenterInjector {
    public static void injectPreferences(VideoOpinionPresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalytics(VideoOpinionPresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectEventBus(VideoOpinionPresenter instance, RxBus eventBus) {
        instance.eventBus = eventBus;
    }
}
