/*
 * Listener for the result of the connect attempt. On success it picks topics by the default
 * language, unsubscribing from one pair and subscribing to the other at QoS 1; the second topic of
 * each pair is optional and is skipped when empty. On failure it marks the "notification"
 * connection as ERROR and logs the cause.
 */
package com.jalritor.app.paho;

import android.text.TextUtils;

import com.jalritor.app.utils.CrashLogger;

import app.feed.model.Language;
import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class SubscriptionListener implements IMqttActionListener {
	final String topicOne;
	final String topicTwo;
	final String topicThree;
	final String topicFour;
	final ConnectionManager connectionManager;

	SubscriptionListener(ConnectionManager connectionManager, String topicOne, String topicTwo, String topicThree, String topicFour) {
		this.connectionManager = connectionManager;
		this.topicOne = topicOne;
		this.topicTwo = topicTwo;
		this.topicThree = topicThree;
		this.topicFour = topicFour;
	}

	@Override
	public void onSuccess(IMqttToken iMqttToken) {
		final MqttAndroidClient client = connectionManager.connectionRegistry.getConnection("notification").getClient();
		// A null token skips all subscription changes, but the connection itself stays as it is.
		if (iMqttToken != null) {
			try {
					// Following ConnectionManager's argument order, Hindi drops the English topic
					// and the English device-hash topic, then subscribes to the Hindi pair; any
					// other language does the reverse. Because the session is not clean, the
					// broker keeps earlier subscriptions, so unsubscribing the other pair is what
					// stops messages in the previous language.
					if (connectionManager.appSettings.getDefaultLanguage() == Language.HINDI) {
						client.unsubscribe(topicOne);
						if (!TextUtils.isEmpty(topicTwo)) {
							client.unsubscribe(topicTwo);
						}
						// QoS 1 gives at-least-once delivery, so the same message can reach
						// messageArrived more than once.
						client.subscribe(topicThree, 1);
						if (!TextUtils.isEmpty(topicFour)) {
							client.subscribe(topicFour, 1);
						}
					} else {
						client.unsubscribe(topicThree);
						if (!TextUtils.isEmpty(topicFour)) {
							client.unsubscribe(topicFour);
						}
						client.subscribe(topicOne, 1);
						if (!TextUtils.isEmpty(topicTwo)) {
							client.subscribe(topicTwo, 1);
						}
					}
				} catch (Exception e) {
				CrashLogger.logDebugException("ConnectionManager","exception caught while subscribing mqtt mqtt topic",e);
			}
		}
	}

	@Override
	public void onFailure(IMqttToken iMqttToken, Throwable e) {
		// ERROR is not an active state, so the next ensureConnected call will try to connect
		// again.
		connectionManager.connectionRegistry.getConnection("notification").setStatus(ConnectionStatus.ERROR);
		CrashLogger.logDebugException("ConnectionManager","exception caught while connecting mqtt broker",e);
	}
}
