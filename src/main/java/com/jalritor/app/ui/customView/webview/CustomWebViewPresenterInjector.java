package com.jalritor.app.ui.customView.webview;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import e.b_2;

/**
 * Setters for the presenter's injected dependencies. They assign the fields directly, so those
 * fields must stay visible in this package.
 */
public final class CustomWebViewPresenterInjector implements b_2<CustomWebViewPresenter> {
    public static void injectSettings(CustomWebViewPresenter customWebViewPresenter, AppPreferences appPreferences) {
        customWebViewPresenter.settings = appPreferences;
    }

    public static void injectTracker(CustomWebViewPresenter customWebViewPresenter, AnalyticsManager analyticsManager) {
        customWebViewPresenter.tracker = analyticsManager;
    }
}
