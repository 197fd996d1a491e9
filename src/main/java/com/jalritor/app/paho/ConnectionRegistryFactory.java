/*
 * A single shared factory instance whose get() returns a brand-new, empty ConnectionRegistry on
 * every call, so two calls never share connections.
 */
package com.jalritor.app.paho;

import dagger.internal.Factory;

public final class ConnectionRegistryFactory implements Factory<ConnectionRegistry> {

    private static final ConnectionRegistryFactory INSTANCE = new ConnectionRegistryFactory();

    public static ConnectionRegistryFactory getInstance() {
        return INSTANCE;
    }

    public static ConnectionRegistry createRegistry() {
        return new ConnectionRegistry();
    }

    @Override
    public ConnectionRegistry get() {
        return createRegistry();
    }
}
