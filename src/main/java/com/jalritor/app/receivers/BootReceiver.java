/*
 * On a boot-completed or locked-boot-completed broadcast, injects preferences and, once onboarding
 * is done, fetches and registers the push token; a null intent or any other action is ignored.
 */
package com.jalritor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.AppPreferences;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.fcm.FcmUtils;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Null until the inject call in onReceive assigns it through the members injector.
     */
    AppPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(intent.getAction())) {
            InShortsApp.getInstance().getAppComponent().inject(this);

            // Any exception from the preference read or the token registration is swallowed, so
            // onReceive returns normally.
            try {
                if (prefs.isOnboardingCompleted()) {
                    FcmUtils.fetchTokenAndRegister(context);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
