/*
 * Dagger factory for UserHeaderInterceptor. get() goes through the static newInstance, which calls
 * the AppPreferences provider and constructs the interceptor with the result.
 */
package app.network.interceptors;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() reads the preferences provider once and returns a new interceptor, so
 * interceptors are never shared between calls.
 */
public final class UserHeaderInterceptor_Factory implements Factory<UserHeaderInterceptor> {
    private final Provider<AppPreferences> provider;

    public UserHeaderInterceptor_Factory(Provider<AppPreferences> provider) {
        this.provider = provider;
    }

    public static UserHeaderInterceptor_Factory create(Provider<AppPreferences> provider) {
        return new UserHeaderInterceptor_Factory(provider);
    }

    public static UserHeaderInterceptor newInstance(Provider<AppPreferences> provider) {
        // The provider is called per creation rather than once in the constructor, so a later
        // get() can see different preferences.
        return new UserHeaderInterceptor(provider.get());
    }

    @Override
    public UserHeaderInterceptor get() {
        return newInstance(this.provider);
    }
}
