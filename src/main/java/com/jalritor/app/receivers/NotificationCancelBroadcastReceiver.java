/*
 * Handles the notification-cancelled action: rebuilds the push payload from the intent, marks it
 * with whether any activity is started, asks the repository to hide the item by push id and
 * records the cancellation in analytics.
 */
package com.jalritor.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsManager;
import app.data.CollectionRepository;
import app.feed.model.PushPayload;
import com.jalritor.app.application.InShortsApp;

public class NotificationCancelBroadcastReceiver extends BroadcastReceiver {

    AnalyticsManager notificationHandler;

    CollectionRepository eventTracker;

    @Override
    public void onReceive(Context context, Intent intent) {
        InShortsApp.getInstance().getAppComponent().inject(this);

        if (intent == null) {
            return;
        }

        if ("com.jalritor.app.NOTIFICATION_CANCELLED".equals(intent.getAction())) {
            PushPayload pushPayload = PushPayload.fromIntent(intent);
            pushPayload.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

            // Repository errors become completion, so a failed hide neither throws nor prevents
            // the analytics call below; the subscription is not kept.
            eventTracker.hideItem(pushPayload.getPushId()).onErrorComplete().subscribe();

            notificationHandler.trackNotificationCancelled(pushPayload);
        }
    }
}
