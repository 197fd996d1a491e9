/*
 * Lookups by an unknown name return null, which every caller in ConnectionManager,
 * NotificationMqttCallback and SubscriptionListener has to allow for. Adding a connection under an
 * existing name replaces the earlier entry, and the map has no synchronization of its own.
 */
package com.jalritor.app.paho;

import java.util.HashMap;

/**
 * Stores the available connection objects by their name.
 *
 */
public class ConnectionRegistry {

	/** The MqttConnections, keyed by connection name */
	private HashMap<String, MqttConnection> connections = new HashMap<>();

	public ConnectionRegistry() {
	}

	public MqttConnection getConnection(String handle){
		return connections.get(handle);
	}

	public void removeConnection(MqttConnection connection){
		connections.remove(connection.getName());
	}

	public void addConnection(MqttConnection connection){
		connections.put(connection.getName(),connection);
	}

}
