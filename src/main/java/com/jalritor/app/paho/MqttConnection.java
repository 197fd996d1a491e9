/*
 * Wraps one MqttAndroidClient together with its name, client id, connect options and status.
 * create builds the broker URI and client without any network activity. ConnectionManager then
 * attaches options through setConnectOptions and drives the status changes around connect and
 * disconnect. NotificationMqttCallback and SubscriptionListener update the status from broker
 * events, and every setStatus call notifies the registered PropertyChangeListeners.
 */
package com.jalritor.app.paho;

import android.content.Context;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Represents a single MQTT connection and the state associated with it,
 * essentially just a holding container for a MqttAndroidClient and its
 * configuration information.
 */
public class MqttConnection {
	/** The configuration information for the connection */
	private MqttConnectOptions connectOptions;

	/** The connection name */
	private String name = null;

	/** The client id of the connection */
	private String clientId = null;

	/** The current status of the connection */
	private ConnectionStatus status = ConnectionStatus.NONE;

	/* Holds the set of registered observers listening for property changes */
	private ArrayList<PropertyChangeListener> listeners = new ArrayList<>();

	/** The underlying Android MQTT client implementation. */
	private MqttAndroidClient client = null;

	/**
	 * Creates a new connection. It is not <em>connected</em> at this point, its
	 * just a holding place for the connection and client instances.
	 *
	 * @see #create(String, String, String, int, Context, boolean)
	 *
	 * @param name
	 *            The name of the connection, used to identify it in lists etc.
	 * @param clientId
	 *            The Paho clientid for this connection
	 * @param client
	 *            The client.
	 */
	private MqttConnection(String name, String clientId, MqttAndroidClient client) {
		this.name = name;
		this.clientId = clientId;
		this.client = client;
	}

	/**
	 * Creates a fully initialized connection and returns it.
	 *
	 * @param host
	 *            The hostname to connect to
	 * @param clientId
	 *            The clientid to use when connecting
	 * @param name
	 *            A name for the connection
	 * @param port
	 *            The port on which to connect
	 * @param context
	 *            The context to associate with the underlying client
	 * @param tlsConnection
	 *            Whether or not the connection is TLS based
	 */
	public static MqttConnection create(String name, String clientId, String host, int port, Context context, boolean tlsConnection) {
		String uri;
		if (tlsConnection)
			uri = "ssl://" + host + ":" + port;
		else
			uri = "tcp://" + host + ":" + port;

		// Constructing the client does not connect it, so the new connection keeps status NONE
		// until a caller changes it.
		MqttAndroidClient client = new MqttAndroidClient(context, uri, clientId);
		MqttConnection connection = new MqttConnection(name, clientId, client);

		return connection;
	}

	/**
	 * Gets the connection's current configuration options.
	 *
	 * @return the options the options for this connection
	 */
	public MqttConnectOptions getConnectOptions() {
		// This is null until setConnectOptions is called. ConnectionManager.connect sets the
		// options just before passing them to the client's connect.
		return connectOptions;
	}

	/**
	 * Gets the connection name.
	 *
	 * @return The connection name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns true if the connection is active or not. This doesn't necessarily
	 * mean it is connected, it could mean its trying to connect.
	 *
	 * @return true if the connection is active, false otherwise
	 */
	public boolean isActive() {
		return status == ConnectionStatus.CONNECTED || status == ConnectionStatus.CONNECTING;
	}

	/**
	 * Registers a status change on the connection.
	 *
	 * @param connectionStatus
	 *            the new status for the connection
	 */
	public void setStatus(ConnectionStatus connectionStatus) {
		status = connectionStatus;
		// The event carries null old and new values, so a listener can learn the new status only
		// from the event's source connection.
		firePropertyChange(new PropertyChangeEvent(this, "connectionStatus", null, null));
	}

	/**
	 * Gets the underlying Paho Android client object for this connection.
	 *
	 * @return The client.
	 */
	public MqttAndroidClient getClient() {
		return client;
	}

	/**
	 * Updates the connection's configuration options.
	 *
	 * @param options
	 *            The new options for the connection
	 */
	public void setConnectOptions(MqttConnectOptions options) {
		connectOptions = options;
	}

	private void firePropertyChange(PropertyChangeEvent event) {
		// Listeners run synchronously, in list order, on whatever thread called setStatus.
		for (PropertyChangeListener listener : listeners) {
			listener.propertyChange(event);
		}
	}
}
