/*
 * Feeds FcmListenerService a push whose data carries an alert and a news object fetched from the
 * local server, and checks what it does with it. The test expects exactly one posted notification
 * with the alert as its text, and a stored record under the push id "p9" with level 1. Onboarding
 * is marked complete before the service is built, and the news JSON is read raw from the server so
 * the payload matches what the app would parse.
 */
package com.jalritor.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.ServerTestCase;
import app.prefs.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A push from FCM (a news the server stand-in hands out) is shown as a notification and stored
 * under its push id.
 */
public class FcmListenerServiceTest extends ServerTestCase {

    @Test
    public void messagePostsNotificationAndStoresIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stored before the service is created and the message delivered.
        new AppPreferences(app).setOnboardingCompleted(true);
        // The raw JSON of news n1003 from the local server is embedded unchanged as the "news"
        // value below.
        String news = new String(new URL(server.getUrl() + "en/v2/news/n1003").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();

        // push_id "p9" is the key the stored item is read back by; data holds the alert text and
        // the news object.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("push_id", "p9")
                .addData("data", "{\"alert\":\"Rates on hold\",\"news\":" + news + "}").build());

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Robolectric's shadow records every notification posted through this manager, so exactly
        // one means a single post.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Rates on hold", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // Reads through the service's own notificationStore, which has no wait, so the item must
        // already be stored when onMessageReceived returns.
        assertEquals(Integer.valueOf(1), service.notificationStore.getItem("p9").getLevel());
    }
}
