/*
 * Static setters assigning preferences, analytics and the author cache onto
 * VideoOpinionPresenter's package-private fields; loadOpinions reads preferences and the cache, so
 * both must be set before it runs.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.prefs.AppPreferences;

public final class VideoOpinionPresenter_MembersInjector {

    public static void injectPrefs(VideoOpinionPresenter instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalytics(VideoOpinionPresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectRepository(VideoOpinionPresenter instance, AuthorCache repository) {
        instance.repository = repository;
    }
}
