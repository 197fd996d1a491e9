/*
 * Static setters assigning the analytics manager and collection repository onto a
 * NotificationCancelBroadcastReceiver; both fields are dereferenced in its onReceive.
 */
package com.jalritor.app.receivers;

import app.analytics.AnalyticsManager;
import app.data.CollectionRepository;

public final class NotificationCancelReceiver_MembersInjector {

    public static void injectNotificationHandler(NotificationCancelBroadcastReceiver instance, AnalyticsManager notificationHandler) {
        instance.notificationHandler = notificationHandler;
    }

    public static void injectEventTracker(NotificationCancelBroadcastReceiver instance, CollectionRepository eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
