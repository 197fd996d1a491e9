/*
 * Static helpers that fill in the service's package-visible appSettings and connectionManager
 * fields. Both fields must be set before onStartCommand, because it reads appSettings directly and
 * its posted tasks use connectionManager.
 */
package com.jalritor.app.paho;

import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class NotificationMqttServiceMembersInjector {

    public static void injectAppSettings(NotificationMqttService instance, AppPreferences appSettings) {
        instance.appSettings = appSettings;
    }

    public static void injectConnectionManager(NotificationMqttService instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }
}
