/*
 * Posts a notification through the FCM listener with a story fetched from the test server, then
 * fires that notification's delete intent as a swipe-away would. It polls until the stored record
 * for push p9 is no longer pinned.
 */
package com.jalritor.app.receivers;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import app.ServerTestCase;
import app.prefs.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.fcm.FcmListenerService;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Swiping a notification away sends its delete intent to NotificationCancelBroadcastReceiver,
 * which marks the stored notification hidden.
 */
public class NotificationCancelBroadcastReceiverTest extends ServerTestCase {

    @Test
    public void dismissedNotificationIsHidden() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setOnboardingCompleted(true);
        String news = new String(new URL(server.getUrl() + "en/v2/news/n1003").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        // The data field is a JSON string holding the alert and the server's JSON for n1003, the
        // shape the listener parses.
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("push_id", "p9")
                        .addData("data", "{\"alert\":\"Rates on hold\",\"news\":" + news + "}").build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(manager).getAllNotifications().get(0).deleteIntent.send();

        // A fresh receiver is injected from the app's graph only to reach its eventTracker and
        // read the stored record.
        NotificationCancelBroadcastReceiver receiver = new NotificationCancelBroadcastReceiver();
        InShortsApp.getInstance().getAppComponent().inject(receiver);
        waitFor(() -> Boolean.FALSE.equals(receiver.eventTracker.getItem("p9").getPinned()));
    }
}
