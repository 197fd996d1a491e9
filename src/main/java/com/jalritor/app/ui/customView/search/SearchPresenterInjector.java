/*
 * Static setters that assign the analytics manager, preferences and feed repository into a
 * SearchViewModel, one field per method; injectDataFactory writes the searchRepository field.
 */
package com.jalritor.app.ui.customView.search;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.data.FeedRepository;

public final class SearchPresenterInjector {
    
    public static void injectAnalytics(SearchViewModel instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }
    
    public static void injectPreferences(SearchViewModel instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }
    
    public static void injectDataFactory(SearchViewModel instance, FeedRepository searchRepository) {
        instance.searchRepository = searchRepository;
    }
}
