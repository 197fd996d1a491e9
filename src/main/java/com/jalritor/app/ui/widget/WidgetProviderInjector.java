/*
 * Static setters that assign WidgetProvider's package-private prefs and loader fields, both of
 * which onReceive uses.
 */
package com.jalritor.app.ui.widget;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

/**
 * WidgetProviderInjector injects the prefs and the analytics manager into WidgetProvider
 */

public final class WidgetProviderInjector {


    public static void injectPrefs(WidgetProvider instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectLoader(WidgetProvider instance, AnalyticsManager loader) {
        instance.loader = loader;
    }

}
