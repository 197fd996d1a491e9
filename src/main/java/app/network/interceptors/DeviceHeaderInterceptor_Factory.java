/*
 * Dagger factory for DeviceHeaderInterceptor. create wraps an AppPreferences provider, and get()
 * delegates to the static newInstance. newInstance resolves that provider and passes the
 * preferences to the interceptor's constructor.
 */
package app.network.interceptors;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() reads the preferences provider once and returns a new interceptor, so
 * interceptors are never shared between calls.
 */
public final class DeviceHeaderInterceptor_Factory implements Factory<DeviceHeaderInterceptor> {
    private final Provider<AppPreferences> provider;

    public DeviceHeaderInterceptor_Factory(Provider<AppPreferences> provider) {
        this.provider = provider;
    }

    public static DeviceHeaderInterceptor_Factory create(Provider<AppPreferences> provider) {
        return new DeviceHeaderInterceptor_Factory(provider);
    }

    public static DeviceHeaderInterceptor newInstance(Provider<AppPreferences> provider) {
        // The provider is read here, not when the factory is built, so each interceptor receives
        // the preferences returned at the moment it is created.
        return new DeviceHeaderInterceptor(provider.get());
    }

    @Override
    public DeviceHeaderInterceptor get() {
        return newInstance(this.provider);
    }
}
