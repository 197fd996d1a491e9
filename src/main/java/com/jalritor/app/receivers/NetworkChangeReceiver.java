/*
 * Tracks connectivity as a status stored in preferences and reacts only when that status differs
 * from the stored one. onReceive injects dependencies, reads the last status, computes the current
 * one from the active network info, saves it and dispatches. A change away from a stored negative
 * status goes to onFirstConnectivity; any other change goes to onConnectivityChanged.
 */
package com.jalritor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.fcm.FcmUtils;
import com.jalritor.app.utils.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    RxBus connectivityHelper;

    AppPreferences prefs;

    FullPageAdsManager syncManager;

    StackAdsManager sessionManager;

    /**
     * Registers the push token on every such transition, but fetches both ad managers' ads only
     * after onboarding.
     */
    private void onFirstConnectivity(Context context) {
        FcmUtils.fetchTokenAndRegister(context);

        if (prefs.isOnboardingCompleted()) {
            syncManager.fetchAds();
            sessionManager.fetchAds();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            InShortsApp.getInstance().getAppComponent().inject(this);

            int lastStatus = prefs.getLastInternetEventStatus();

            // Clamps any stored negative value to -1 so it compares equal to the computed
            // no-connection status.
            if (lastStatus < 0) {
                lastStatus = -1;
            }

            // -1: no connection, 0: connected without wifi, 1: connected over wifi
            int status = -1;

            NetworkInfo info = NetworkUtils.getNetworkInfo(context);
            if (NetworkUtils.isConnected(info)) {
                status = NetworkUtils.isWifi(info) ? 1 : 0;
            }

            // Example: stored -1 and now on wifi gives 1, which is saved and routed to
            // onFirstConnectivity; a later wifi broadcast also computes 1 and does nothing.
            if (status != lastStatus) {
                prefs.setLastInternetEventStatus(status);

                if (lastStatus < 0) {
                    onFirstConnectivity(context);
                } else {
                    onConnectivityChanged(context);
                }
            }
        }
    }

    private void onConnectivityChanged(Context context) {
    }
}
