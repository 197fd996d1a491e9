/*
 * Static setters that fill JsBridge's package-private injected fields, one per dependency; they
 * must share its package to reach those fields.
 */
package com.jalritor.app.ui.customView.cards.js;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import com.google.gson.Gson;


public final class JsBridgeInjector {
  public static void injectAppState(JsBridge instance, AppPreferences appState) {
    instance.appState = appState;
  }

  public static void injectAnalytics(JsBridge instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectJson(JsBridge instance, Gson json) {
    instance.json = json;
  }
}
