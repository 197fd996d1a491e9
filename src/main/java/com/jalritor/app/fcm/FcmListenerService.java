/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a shown notification.
 * onCreate fills the package-private dependency fields, and onMessageReceived needs them. For each
 * message, the key-value data becomes a PushMessage. It is passed to NotificationSender.send along
 * with a GCM-sourced PushPayload, the injected repositories and two preference values read at that
 * moment. A NotificationException from sending is reported to analytics rather than rethrown. A
 * refreshed token is handed to a background registration job and to AppsFlyer.
 */
package com.jalritor.app.fcm;

import com.appsflyer.AppsFlyerLib;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.CollectionRepository;
import app.feed.model.PushPayload;
import app.notification.NotificationException;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import app.prefs.NotificationSender;
import app.push.notification.PushMessage;

import java.util.Map;

public class FcmListenerService extends FirebaseMessagingService {

    private final static String tag = "FcmListenerService";

    CollectionRepository notificationStore;

    CardRepository notificationConfig;

    NotificationHelper notificationTracker;

    AppPreferences preferences;

    ImageUrlBuilder appUtils;

    AnalyticsManager errorReporter;


    /**
     * Returns null instead of throwing when the PushMessage constructor fails,
     * IncompatibleClassChangeError included, so the failure is only logged and the service keeps
     * running; onMessageReceived passes the result to NotificationSender.send as it is.
     */
    private PushMessage buildNotificationModel(final Map<String, String> data) {
        PushMessage payload = null;
        try {
            payload = new PushMessage(data);
        } catch (final Exception | IncompatibleClassChangeError e) {
            CrashLogger.logErrorException(tag, "caught exception in getNotificationModel", e);
        }
        return payload;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run after super.onCreate() and before any message arrives, because every dependency
        // field stays null until the app component assigns it.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onMessageReceived(final RemoteMessage message) {
        if (message == null) {
            return;
        }

        final PushMessage pushMessage = buildNotificationModel(message.getData());

        PushPayload notificationPayload = PushPayload.createGcm();
        // Records whether any app activity is started when the message is handled, so the payload
        // carries the app's state at receipt time.
        notificationPayload.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

        // Both preferences are read per message, so a change in settings applies to the next push
        // without restarting the service.
        final boolean hdImage = preferences.isPreferenceHdImage();

        final int maxNotifications = preferences.getConfigMaxNotificationsCount();
        try {
            NotificationSender.send(pushMessage,
                    notificationPayload,
                    notificationStore,
                    notificationTracker,
                    notificationConfig,
                    appUtils,
                    hdImage,
                    maxNotifications);
        } catch (NotificationException ne) {
            final String errorMessage = ne.getMessage();
            // The exception message is the only failure detail kept; the message is dropped after
            // it is reported.
            errorReporter.trackNotificationNotShown(notificationPayload, errorMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Sending the token to the server is deferred to WorkManager, so the network call waits
        // for connectivity and can retry instead of running inside this callback.
        FcmUtils.scheduleTokenRegistration(this, token);
        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    }
}
