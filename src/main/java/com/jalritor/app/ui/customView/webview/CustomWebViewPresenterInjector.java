/*
 * Static setters that fill CustomWebViewPresenter's two injected fields directly, the same fields
 * its constructor fills through the app component's inject call; each call overwrites the field it
 * targets.
 */
package com.jalritor.app.ui.customView.webview;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;


public final class CustomWebViewPresenterInjector {
    public static void injectSettings(CustomWebViewPresenter customWebViewPresenter, AppPreferences appPreferences) {
        customWebViewPresenter.settings = appPreferences;
    }

    public static void injectTracker(CustomWebViewPresenter customWebViewPresenter, AnalyticsManager analyticsManager) {
        customWebViewPresenter.tracker = analyticsManager;
    }
}
