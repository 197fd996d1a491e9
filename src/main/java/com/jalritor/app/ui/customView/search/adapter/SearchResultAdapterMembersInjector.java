/*
 * Static setters that fill SearchResultAdapter's three @Inject fields, one per dependency:
 * preferences, analytics and the image URL builder. Each is a plain assignment into a
 * package-visible field.
 */
package com.jalritor.app.ui.customView.search.adapter;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import com.jalritor.app.utils.ImageUrlBuilder;

import dagger.MembersInjector;

public final class SearchResultAdapterMembersInjector  {
  public static void injectSettings(SearchResultAdapter instance, AppPreferences settings) {  
      instance.settings =  settings;
  }
  public static void injectAnalytics(SearchResultAdapter instance, AnalyticsManager analytics) {  
      instance.analytics =  analytics;
  }

  public static void injectImageUrlHelper(SearchResultAdapter instance, ImageUrlBuilder imageUrlHelper) {  
      instance.imageUrlHelper =  imageUrlHelper;
  }
}
