/*
 * Static setters that fill TopicsAdapter's three @Inject fields, one per dependency: preferences,
 * the feed repository used for page fetches, and analytics. Each is a plain assignment into a
 * package-visible field.
 */
package com.jalritor.app.ui.customView.search.adapter;

import app.analytics.AnalyticsManager;
import app.data.FeedRepository;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class TopicsAdapterMembersInjector  {
  public static void injectSettings(TopicsAdapter instance, AppPreferences settings) {  
      instance.settings =  settings;
  }
  public static void injectTopicsRepository(TopicsAdapter instance, FeedRepository topicsRepository) {  
      instance.topicsRepository =  topicsRepository;
  }

  public static void injectAnalytics(TopicsAdapter instance, AnalyticsManager analytics) {  
      instance.analytics =  analytics;
  }
}
