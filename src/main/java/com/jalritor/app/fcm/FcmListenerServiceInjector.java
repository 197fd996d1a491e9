/*
 * Static setters, one for each of the six package-private dependency fields of FcmListenerService.
 * Living in the same package is what lets them write those fields directly. All six must be set
 * before onMessageReceived runs, because it dereferences each of them.
 */
package com.jalritor.app.fcm;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.CollectionRepository;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;


public final class FcmListenerServiceInjector {
    /**
     * Each setter overwrites the field unconditionally; passing null leaves the service to fail
     * later when that dependency is used.
     */
    public static void injectNotificationStore(FcmListenerService instance, CollectionRepository notificationStore) {
        instance.notificationStore = notificationStore;
    }

    public static void injectNotificationConfig(FcmListenerService instance, CardRepository notificationConfig) {
        instance.notificationConfig = notificationConfig;
    }

    public static void injectNotificationTracker(FcmListenerService instance, NotificationHelper notificationTracker) {
        instance.notificationTracker = notificationTracker;
    }

    public static void injectPreferences(FcmListenerService instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppUtils(FcmListenerService instance, ImageUrlBuilder appUtils) {
        instance.appUtils = appUtils;
    }

    public static void injectErrorReporter(FcmListenerService instance, AnalyticsManager errorReporter) {
        instance.errorReporter = errorReporter;
    }
}
