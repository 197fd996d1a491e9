package com.jalritor.app.ui.fragments;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class RelevancyPugmarkPresenterMembersInjector implements MembersInjector<RelevancyPugmarkPresenter> {
    /**
     * The analytics field receives the AppPreferences instance, and tracker receives the
     * AnalyticsManager.
     */
    public static void injectAnalytics(RelevancyPugmarkPresenter relevancyPugmarkPresenter, AppPreferences appPreferences) {
        relevancyPugmarkPresenter.analytics = appPreferences;
    }

    public static void injectTracker(RelevancyPugmarkPresenter relevancyPugmarkPresenter, AnalyticsManager analyticsManager) {
        relevancyPugmarkPresenter.tracker = analyticsManager;
    }
}
