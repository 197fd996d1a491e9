/*
 * Keeps a single MQTT connection, registered under the name "notification", for receiving push
 * notifications. Each public entry point returns early when no network is available, then looks
 * that connection up in the shared ConnectionRegistry. reconnect always tears down any existing
 * connection and builds a fresh one, and disconnect only tears it down. ensureConnected reuses the
 * registered connection and starts connect only when it is neither CONNECTED nor CONNECTING.
 * connect installs a NotificationMqttCallback for messages and status, and leaves topic choice to
 * a SubscriptionListener that runs once the broker accepts the connection.
 */
package com.jalritor.app.paho;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.NetworkUtils;

import app.data.CardRepository;
import app.data.CollectionRepository;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class ConnectionManager {
	/**
	 * Package-visible so that SubscriptionListener can find the connection and read the language
	 * setting after connect succeeds.
	 */
	final ConnectionRegistry connectionRegistry;
	final AppPreferences appSettings;
	private final Context context;
	private final CollectionRepository settingsStore;
	private final NotificationHelper eventStore;
	private final CardRepository cacheStore;
	private final ImageUrlBuilder prefs;

	public ConnectionManager(ConnectionRegistry connectionRegistry, AppPreferences appSettings,  Context context, CollectionRepository settingsStore, NotificationHelper eventStore, ImageUrlBuilder prefs, CardRepository cacheStore) {
		this.connectionRegistry = connectionRegistry;
		this.appSettings = appSettings;
		this.context = context;
		this.settingsStore = settingsStore;
		this.eventStore = eventStore;
		this.cacheStore = cacheStore;
		this.prefs = prefs;
	}

	public void reconnect() {
	if (!NetworkUtils.isNetworkAvailable(InShortsApp.getInstance())) {
		return;
	}
		MqttConnection connection = connectionRegistry.getConnection("notification");
		if (connection!=null) {
			// The old client is disconnected and dropped from the registry before a new one is
			// added under the same name, so the registry never keeps two clients for
			// "notification".
			disconnectConnection(connection);
			connectionRegistry.removeConnection(connection);
		}
		// create new connection with new settings
			connection = MqttConnection.create("notification", appSettings.getDeviceId(), appSettings.getMqttNotificationHost(), 1883, context, false);
			connectionRegistry.addConnection(connection);
		connect(connection);
	}

	private void connect(MqttConnection connection) {
		// Status is set before the asynchronous connect, so a later ensureConnected call sees
		// isActive() as true while the connect is pending and does not start a second one.
		connection.setStatus(ConnectionStatus.CONNECTING);

		String topic1 = appSettings.getMqttNotificationTopicEn();
		String topic2 = appSettings.getMqttNotificationTopicHi();
		String topic3 = appSettings.getMqttNotificationTopicDeviceHashEn();
		String topic4 = appSettings.getMqttNotificationTopicDeviceHashHi();

		// The callback is installed before connecting, so connectComplete can mark this connection
		// CONNECTED as soon as the broker accepts it.
		connection.getClient().setCallback(new NotificationMqttCallback("notification", connectionRegistry, settingsStore, eventStore, cacheStore, prefs, appSettings));

		MqttConnectOptions connectOptions = new MqttConnectOptions();
		connectOptions.setPassword(appSettings.getMqttNotificationPassword().toCharArray());
		connectOptions.setUserName(appSettings.getMqttNotificationUsername());
		// Clean session false asks the broker to keep this client id's subscriptions and queued
		// messages across reconnects, and automatic reconnect lets the client restore a dropped
		// link on its own.
		connectOptions.setCleanSession(false);
		connectOptions.setAutomaticReconnect(true);
		connection.setConnectOptions(connectOptions);

		try {
				// The topics are passed in the order topic1, topic3, topic2, topic4, so
				// SubscriptionListener's topicOne and topicTwo hold the English topic and the
				// English device-hash topic, and topicThree and topicFour hold the Hindi pair.
				connection.getClient().connect(connection.getConnectOptions(), null, new SubscriptionListener(this, topic1, topic3, topic2, topic4));
		} catch (MqttException e) {
			// something went wrong
			connection.setStatus(ConnectionStatus.ERROR);
			CrashLogger.logDebugException("ConnectionManager","exception caught while connecting mqtt broker",e);
		}

	}

	private void disconnectConnection(MqttConnection connection) {
		try {
			connection.setStatus(ConnectionStatus.DISCONNECTING);
			// Waits up to 1000 ms before disconnecting and then unregisters the client's Android
			// resources. Any exception is logged and swallowed, so callers still remove the
			// connection from the registry.
			connection.getClient().disconnect(1000);
			connection.getClient().unregisterResources();
			connection.setStatus(ConnectionStatus.DISCONNECTED);
		} catch (Exception e) {
			CrashLogger.logDebugException("ConnectionManager", "exception caught while disconnecting mqtt", e);
		}
	}

	public void disconnect() {
		if (!NetworkUtils.isNetworkAvailable(InShortsApp.getInstance())) {
			return;
		}
		MqttConnection connection = connectionRegistry.getConnection("notification");
		if (connection!=null) {
			disconnectConnection(connection);
			connectionRegistry.removeConnection(connection);
		}
	}

	public void ensureConnected() {
		if (!NetworkUtils.isNetworkAvailable(InShortsApp.getInstance())) {
			return;
		}
		MqttConnection connection = connectionRegistry.getConnection("notification");
		if (connection==null) {
			// create new connection with new settings
			connection = MqttConnection.create("notification", appSettings.getDeviceId(), appSettings.getMqttNotificationHost(), 1883, context, false);
			connectionRegistry.addConnection(connection);
		}
        // A connection that is NONE, DISCONNECTED, DISCONNECTING or ERROR is connected again,
        // while CONNECTED and CONNECTING are left alone.
        if (!connection.isActive())
            connect(connection);
    }
}
