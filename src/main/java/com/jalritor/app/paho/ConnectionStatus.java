/*
 * Lifecycle states for MqttConnection. isActive counts only CONNECTED and CONNECTING as active, so
 * any other state lets ensureConnected start a new connect.
 */
package com.jalritor.app.paho;

/**
 * Represents a set of possible states a connection can be within.
 */
public enum ConnectionStatus {
	/** Disconnected, trying to connect (or re-connect) */
	CONNECTING, /** Connected to the broker */
	CONNECTED, /** Disconnecting */
	DISCONNECTING, /** Not connected - not trying either. */
	DISCONNECTED, /** There was an error connecting or being connected */
	ERROR, /** Initial state, disconnected and untried */
	NONE
}
