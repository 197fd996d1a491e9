/*
 * Static setters for the nine package-private dependency fields of SyncJob; context is not among
 * them because the constructor sets it. They share the worker's package so they can assign fields
 * directly. All nine must be set before doWork, which uses preferences first and the others in
 * turn, since none is checked for null.
 */
package com.jalritor.app.jobs;

import com.jalritor.app.utils.LocationHelper;

import app.analytics.AnalyticsManager;
import app.data.CachedItemRepository;
import app.data.ConfigDataRepository;
import app.data.FeedSyncer;
import app.data.GlobalDataRepository;
import app.data.NewsFeedLoader;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;


/**
 * Each setter overwrites its field unconditionally; calling one again replaces the earlier
 * dependency for all later runs on that instance.
 */
public final class SyncJobInjector {
    public static void injectFeedRepository(SyncJob instance, NewsFeedLoader feedRepository) {
        instance.feedRepository = feedRepository;
    }

    public static void injectStoriesRepository(SyncJob instance, ConfigDataRepository storiesRepository) {
        instance.storiesRepository = storiesRepository;
    }

    public static void injectCacheManager(SyncJob instance, UserDataRepository cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectAppConfigRepository(SyncJob instance, FeedSyncer appConfigRepository) {
        instance.appConfigRepository = appConfigRepository;
    }

    public static void injectUserRepository(SyncJob instance, GlobalDataRepository userRepository) {
        instance.userRepository = userRepository;
    }

    public static void injectQuestionRepository(SyncJob instance, CachedItemRepository questionRepository) {
        instance.questionRepository = questionRepository;
    }

    public static void injectWidgetHelper(SyncJob instance, LocationHelper widgetHelper) {
        instance.widgetHelper = widgetHelper;
    }

    public static void injectPreferences(SyncJob instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectErrorReporter(SyncJob instance, AnalyticsManager errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
