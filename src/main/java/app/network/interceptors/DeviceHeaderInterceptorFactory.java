package app.network.interceptors;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() reads the preferences provider once and returns a new interceptor, so
 * interceptors are never shared between calls.
 */
public final class DeviceHeaderInterceptorFactory implements Factory<DeviceHeaderInterceptor> {
    private final Provider<AppPreferences> provider;

    public DeviceHeaderInterceptorFactory(Provider<AppPreferences> provider) {
        this.provider = provider;
    }

    public static DeviceHeaderInterceptorFactory create(Provider<AppPreferences> provider) {
        return new DeviceHeaderInterceptorFactory(provider);
    }

    public static DeviceHeaderInterceptor newInstance(Provider<AppPreferences> provider) {
        return new DeviceHeaderInterceptor(provider.get());
    }

    @Override
    public DeviceHeaderInterceptor get() {
        return newInstance(this.provider);
    }
}
