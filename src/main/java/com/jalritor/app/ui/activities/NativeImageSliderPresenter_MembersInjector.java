/*
 * Static setters that each assign one injected dependency onto NativeImageSliderPresenter's
 * package-private fields; logSession reads analytics, so that field must be set before the first
 * pause.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import com.jalritor.app.utils.ImageUrlBuilder;

public final class NativeImageSliderPresenter_MembersInjector {

    public static void injectPrefs(NativeImageSliderPresenter instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectNetworkState(NativeImageSliderPresenter instance, RxBus networkState) {
        instance.networkState = networkState;
    }

    public static void injectAnalytics(NativeImageSliderPresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectHelper(NativeImageSliderPresenter instance, ImageUrlBuilder helper) {
        instance.helper = helper;
    }
}
