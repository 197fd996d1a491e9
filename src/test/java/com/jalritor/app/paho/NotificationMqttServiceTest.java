/*
 * Tests the MQTT push path on Robolectric against a real broker. The first test starts the home
 * screen and picks NotificationMqttService's start out of the recorded service starts. It lets the
 * service connect, publishes a retained push carrying a story fetched from the test server, then
 * checks the posted notification and the stored receipt. Paho's MqttService has to be created and
 * bound by hand before that, because the paho client inside the app binds to it. The second test
 * serves a config with the MQTT switch set and checks that a start command then returns
 * START_NOT_STICKY.
 */
package com.jalritor.app.paho;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.ServerTestCase;
import app.database.repo.DaoManager;
import app.db.migration.SchemaOpenHelper;
import app.prefs.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalritor.app.database.dao.DaoMaster;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start starts NotificationMqttService, which connects to the MQTT broker set in the
 * app's settings (the mosquitto that .ci/run starts on this machine, port 1883) and shows a push
 * published to its topic; the server's config can turn it off.
 */
public class NotificationMqttServiceTest extends ServerTestCase {

    @Test
    public void publishedPushPostsNotificationAndStoresIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        prefs.setOnboardingCompleted(true);
        // The broker runs on the machine of the server stand-in; a topic of its own per run.
        String host = Uri.parse(server.getUrl()).getHost();
        // nanoTime in the topic keeps retained messages left by earlier runs on the same broker
        // from reaching this one.
        String topic = "shortnews/en/" + System.nanoTime();
        prefs.setMqttNotificationHost(host);
        prefs.setMqttNotificationTopicEn(topic);
        // The paho client binds paho's MqttService, as the platform would.
        MqttService mqttService = Robolectric.buildService(MqttService.class).create().get();
        // Robolectric answers bindService for this component with this binder, so the app's paho
        // client reaches a live MqttService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                mqttService.onBind(new Intent(app, MqttService.class)));
        // The app's start starts the service; Robolectric hands the start over to the test.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent start = shadowOf(app).getNextStartedService();
        // HomeActivity's start also starts other services; their intents are skipped until the one
        // for NotificationMqttService comes up.
        while (!NotificationMqttService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();
        }
        // Built from the captured intent, so its start command sees the extras the app sent.
        NotificationMqttService service =
                Robolectric.buildService(NotificationMqttService.class, start).create().startCommand(0, 1).get();
        // It connects 5 s after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The push embeds the server's own JSON for n1004, so the payload has the same story shape
        // the app reads from the API.
        String news = new String(new URL(server.getUrl() + "en/v2/news/n1004").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        // data is itself a JSON string; Gson escapes it again as a value inside the outer object
        // with push_id m7.
        String push = new Gson().toJson(Map.of("push_id", "m7",
                "data", "{\"alert\":\"Car-free centres?\",\"news\":" + news + "}"));
        // 1883 is the standard unencrypted MQTT port, and a unique client id keeps the broker from
        // dropping another client that uses the same id.
        MqttClient publisher = new MqttClient("tcp://" + host + ":1883", "publisher" + System.nanoTime(),
                new MemoryPersistence());
        publisher.connect();
        // Retained, so that it reaches the app whenever its subscription is made; cleared after.
        publisher.publish(topic, push.getBytes(StandardCharsets.UTF_8), 1, true);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        try {
            waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        } finally {
            // An empty retained payload clears the topic's retained message on the broker. Doing
            // it in finally means a failed wait still leaves the topic clear. The service's
            // connection is also closed so it does not outlive the test.
            publisher.publish(topic, new byte[0], 1, true);
            publisher.disconnect();
            service.connectionManager.disconnect();
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("Car-free centres?", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The app's database is opened again by its file name so that the receipt the service
        // wrote can be read directly.
        SchemaOpenHelper database = new SchemaOpenHelper(app, "nis_main_db", null, prefs);
        DaoManager stored = new DaoManager(new DaoMaster(database.getReadableDatabase()).newSession());
        // The receipt may be written after the notification is posted, so it is polled too; level
        // 1 is the value expected for push m7.
        waitFor(() -> Integer.valueOf(1).equals(stored.searchHistoryDb.getNotificationReceived2("m7").getLevel()));
    }

    @Test
    public void serverConfigTurnsMqttOff() throws Exception {
        JsonObject content = content();
        // The switch is added to the served config before the restart, so the config fetch inside
        // startWithServerConfig stores it.
        content.getAsJsonObject("config").addProperty("mqtt_notification_disabled", true);
        restartServer(content);

        // Stored with the server's config, the switch keeps the service from connecting.
        HomeFeed.startWithServerConfig();
        assertTrue(new AppPreferences(RuntimeEnvironment.getApplication()).isMqttNotificationDisabled());
        // Built without an intent; START_NOT_STICKY means the system is not asked to recreate the
        // service after it stops.
        NotificationMqttService service = Robolectric.buildService(NotificationMqttService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
    }
}
