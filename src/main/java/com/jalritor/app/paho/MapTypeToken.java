/*
 * Gson type token that captures Map<String, String>, so decodePayload can parse a JSON message
 * body into string key-value pairs.
 */
package com.jalritor.app.paho;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, String>> {
	final NotificationMqttCallback owner;

	MapTypeToken(NotificationMqttCallback callback) {
		super();
		owner = callback;
	}
}
