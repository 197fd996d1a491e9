/*
 * Handles broker events for one connection, which it finds by name in the registry on each call.
 * connectComplete and connectionLost set CONNECTED or DISCONNECTED, and they do nothing if the
 * name is no longer registered. messageArrived decodes the payload as JSON into a string map and
 * wraps it in a PushMessage. It marks the payload as breaking when any activity is started, then
 * passes everything with the HD-image and maximum-count settings to NotificationSender.send. Any
 * failure while handling a message goes to Crashlytics and is not rethrown, so the MQTT client
 * never receives an exception from this method.
 */
package com.jalritor.app.paho;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.data.CardRepository;
import app.data.CollectionRepository;
import app.feed.model.PushPayload;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import app.prefs.NotificationSender;
import app.push.notification.PushMessage;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.util.Map;

/**
 * Handles call backs from the MqttClient, updates the appropriate Connection details
 * with the connection information.
 */
public class NotificationMqttCallback implements MqttCallbackExtended {
	/** The connection associated with this object */
	private final String connectionName;

	private final ConnectionRegistry connections;

	private final CollectionRepository repository;
	private final NotificationHelper store;
	private final CardRepository eventStore;
	private final ImageUrlBuilder utils;
	private final AppPreferences appSettings;


	NotificationMqttCallback(String connectionName, ConnectionRegistry connections, CollectionRepository repository, NotificationHelper store, CardRepository eventStore, ImageUrlBuilder utils, AppPreferences appSettings) {
		this.connectionName = connectionName;
		this.connections = connections;
		this.repository = repository;
		this.store = store;
		this.eventStore = eventStore;
		this.utils = utils;
		this.appSettings = appSettings;
	}

	@Override
	public void connectionLost(Throwable cause) {
		// The status changes only when a cause is supplied; a null cause leaves it as it was.
		if (cause != null) {
			MqttConnection c = connections.getConnection(connectionName);
			if (c!=null) {
				c.setStatus(ConnectionStatus.DISCONNECTED);
			}

		}
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		try {
			// A null message decodes to a null map. If PushMessage construction throws,
			// toNotificationModel logs the error and returns null, and that null is still passed
			// to NotificationSender.
			final PushMessage notificationModel = toNotificationModel(decodePayload(message));
			final PushPayload notificationPayload = PushPayload.createMqtt();
			notificationPayload.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());
			final boolean isHdImage = appSettings.isPreferenceHdImage();
			final int maxNotificationsCount = appSettings.getConfigMaxNotificationsCount();
			NotificationSender.send(notificationModel, notificationPayload, repository, store, eventStore, utils, isHdImage, maxNotificationsCount);
		} catch (Exception  | IncompatibleClassChangeError e) {
			Crashlytics.logException(e);
		}
	}

	private Map<String, String> decodePayload(MqttMessage message) {
		if (message == null) {
			return null;
		}
		// The bytes are decoded with the platform default charset, because no charset is given.
		String dataStr = new String(message.getPayload());
		// The JSON is parsed with the Map<String, String> type taken from MapTypeToken.
		return InShortsApp.getInstance()
				.getPrefs()
				.fromJson(dataStr, new MapTypeToken(this).getType());
	}

	private PushMessage toNotificationModel(Map<String, String> data) {
		try {
			return new PushMessage(data);
		} catch (Exception | IncompatibleClassChangeError e) {
			CrashLogger.logErrorException("NotificationMqttCallback", "caught exception in getNotificationModel", e);
		}
		return null;
	}


	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}

	@Override
	public void connectComplete(boolean b, String s) {
		// MqttCallbackExtended calls this after the first connect and after every automatic
		// reconnect. The status therefore returns to CONNECTED after connectionLost has set it to
		// DISCONNECTED.
		MqttConnection c = connections.getConnection(connectionName);
		if (c!=null) {
			c.setStatus(ConnectionStatus.CONNECTED);
		}

	}


}
