package com.jalritor.app.ui.customView.webview;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

/**
 * Setters for the presenter's injected dependencies. They assign the fields directly, so those
 * fields must stay visible in this package.
 */
public final class CustomWebViewPresenterInjector implements MembersInjector<CustomWebViewPresenter> {
    public static void injectSettings(CustomWebViewPresenter customWebViewPresenter, AppPreferences appPreferences) {
        customWebViewPresenter.settings = appPreferences;
    }

    public static void injectTracker(CustomWebViewPresenter customWebViewPresenter, AnalyticsManager analyticsManager) {
        customWebViewPresenter.tracker = analyticsManager;
    }
}
