/*
 * Static setters for the six package-private dependency fields of NotificationJob. They sit in the
 * same package so they can assign those fields directly. Every one must be set before doWork runs,
 * since errorReporter is used on its first line and preferences right after.
 */
package com.jalritor.app.jobs;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.CollectionRepository;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;


/**
 * Each setter overwrites the field without checks; passing null makes doWork throw when that
 * dependency is first used.
 */
public final class NotificationJobInjector {
    public static void injectPreferences(NotificationJob instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectNotificationStore(NotificationJob instance, CollectionRepository notificationStore) {
        instance.notificationStore = notificationStore;
    }

    public static void injectNotificationConfig(NotificationJob instance, CardRepository notificationConfig) {
        instance.notificationConfig = notificationConfig;
    }

    public static void injectNotificationTracker(NotificationJob instance, NotificationHelper notificationTracker) {
        instance.notificationTracker = notificationTracker;
    }

    public static void injectAppUtils(NotificationJob instance, ImageUrlBuilder appUtils) {
        instance.appUtils = appUtils;
    }

    public static void injectErrorReporter(NotificationJob instance, AnalyticsManager errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
