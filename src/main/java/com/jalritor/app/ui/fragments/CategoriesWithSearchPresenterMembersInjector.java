/*
 * Static setters, one for each injected field of CategoriesWithSearchPresenter, each assigning its
 * argument without checks. Several field names differ from their types: injectAnalytics sets
 * router, an AnalyticsManager; injectLiveScorePoller sets analytics, a LiveScorePoller;
 * injectSyncer sets syncer, a FeedLoader; injectResolver sets resolver, a FeedSyncer;
 * injectNavigation sets navigation, an ImageUrlBuilder; and injectSearchHelper and injectTracker
 * set the two ad managers. A null argument leaves the matching field null, and the presenter
 * methods that use that field would then fail.
 */
package com.jalritor.app.ui.fragments;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.data.FeedLoader;
import app.data.FeedRepository;
import app.data.FeedSyncer;
import app.data.GlobalDataRepository;
import app.livescore.LiveScorePoller;
import app.prefs.AppPreferences;

import com.jalritor.app.utils.ImageUrlBuilder;

import dagger.MembersInjector;

public final class CategoriesWithSearchPresenterMembersInjector {



    public static void injectAnalytics(CategoriesWithSearchPresenter instance, AnalyticsManager router) {
        instance.router = router;
    }

    public static void injectPrefs(CategoriesWithSearchPresenter instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }
    public static void injectSearchHelper(CategoriesWithSearchPresenter instance, FullPageAdsManager searchHelper) {
        instance.searchHelper = searchHelper;
    }

    public static void injectTracker(CategoriesWithSearchPresenter instance, StackAdsManager tracker) {
        instance.tracker = tracker;
    }

    public static void injectRepository(CategoriesWithSearchPresenter instance, GlobalDataRepository repository) {
        instance.repository = repository;
    }

    public static void injectSyncer(CategoriesWithSearchPresenter instance, FeedLoader syncer) {
        instance.syncer = syncer;
    }

    public static void injectResolver(CategoriesWithSearchPresenter instance, FeedSyncer resolver) {
        instance.resolver = resolver;
    }

    public static void injectSubcategoryRepository(CategoriesWithSearchPresenter instance, FeedRepository subcategoryRepository) {
        instance.subcategoryRepository = subcategoryRepository;
    }

    public static void injectLiveScorePoller(CategoriesWithSearchPresenter instance, LiveScorePoller analytics) {
        instance.analytics = analytics;
    }

    public static void injectNavigation(CategoriesWithSearchPresenter instance, ImageUrlBuilder navigation) {
        instance.navigation = navigation;
    }
}
