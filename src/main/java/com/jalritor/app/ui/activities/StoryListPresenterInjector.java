/*
 * Static setters that each assign one package-private collaborator field of StoryListPresenter.
 * Its constructor calls the app component's inject(this), and toggleBookmark, refresh,
 * loadNextPage and showEmptyState all read these fields.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;


public final class StoryListPresenterInjector {
    public static void injectNewsRepository(StoryListPresenter instance, UserDataRepository newsRepository) {
        instance.newsRepository = newsRepository;
    }

    public static void injectAnalytics(StoryListPresenter instance, AuthorCache analytics) {
        instance.analytics = analytics;
    }

    public static void injectUserSession(StoryListPresenter instance, AppPreferences userSession) {
        instance.userSession = userSession;
    }

    public static void injectSessionTracker(StoryListPresenter instance, AnalyticsManager sessionTracker) {
        instance.sessionTracker = sessionTracker;
    }
}
