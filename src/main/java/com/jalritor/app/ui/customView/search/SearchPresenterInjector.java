package com.jalritor.app.ui.customView.search;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.data.FeedRepository;
import dagger.MembersInjector;

/**
 * Injection setters that write into SearchViewModel's package-private fields. injectDataFactory
 * fills searchRepository.
 */
public final class SearchPresenterInjector implements MembersInjector<SearchViewModel> {
    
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
