/*
 * Static setters that each assign one dependency onto the matching package-private field of a
 * NetworkChangeReceiver; its onReceive dereferences prefs and both ad managers, so those must be
 * set before it runs.
 */
package com.jalritor.app.receivers;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

public final class NetworkChangeReceiver_MembersInjector {

    public static void injectConnectivityHelper(NetworkChangeReceiver instance, RxBus connectivityHelper) {
        instance.connectivityHelper = connectivityHelper;
    }

    public static void injectPrefs(NetworkChangeReceiver instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectSyncManager(NetworkChangeReceiver instance, FullPageAdsManager syncManager) {
        instance.syncManager = syncManager;
    }

    public static void injectSessionManager(NetworkChangeReceiver instance, StackAdsManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
