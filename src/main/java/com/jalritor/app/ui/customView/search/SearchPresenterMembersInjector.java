/*
 * Static helpers that set SearchPresenter's analytics, preferences and session fields, one method
 * per field. They write package-private fields directly, so they must stay in SearchPresenter's
 * package.
 */
package com.jalritor.app.ui.customView.search;

import app.analytics.AnalyticsManager;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class SearchPresenterMembersInjector {
    public static void injectAnalytics(SearchPresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreferences(SearchPresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectSession(SearchPresenter instance, UserDataRepository session) {
        instance.session = session;
    }
}
