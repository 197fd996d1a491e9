/*
 * Static setters that assign each injected dependency to InShortsApp's fields; sharing the package
 * is what lets them write those fields, which therefore cannot be private.
 */
package com.jalritor.app.application;

import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.prefs.AdIdLoader;
import app.prefs.AppPreferences;
import app.prefs.RxBusGlobalObserver;
import com.google.gson.Gson;

public final class InShortsApp_MembersInjector {
  /**
   * Each setter overwrites the field unconditionally, so calling one after onCreate replaces the
   * instance the app already uses.
   */
  public static void injectPrefs(InShortsApp instance, Gson prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataStore(InShortsApp instance, AdIdLoader dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectActivityTracker(InShortsApp instance, AnalyticsManager activityTracker) {
    instance.activityTracker = activityTracker;
  }

  public static void injectSettings(InShortsApp instance, AppPreferences settings) {
    instance.settings = settings;
  }

  public static void injectLifecycleHandler(InShortsApp instance, StackAdsManager lifecycleHandler) {
    instance.lifecycleHandler = lifecycleHandler;
  }

  public static void injectStartupTask(InShortsApp instance, RxBusGlobalObserver startupTask) {
    instance.startupTask = startupTask;
  }
}
