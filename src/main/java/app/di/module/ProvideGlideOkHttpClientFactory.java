/*
 * Dagger factory that takes an OkHttpClient from its provider and returns whatever
 * NetworkModule.withDefaultSettings makes of it, after a non-null check. get() goes through
 * provideInstance, which resolves the client, to provideNonNull.
 */
package app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wraps withDefaultSettings: get() resolves clientFactory each time and returns a new copy of that
 * client with unchanged settings.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideGlideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> clientFactory;

    public ProvideGlideOkHttpClientFactory(Provider<OkHttpClient> clientFactory) {
        this.clientFactory = clientFactory;
    }

    public static ProvideGlideOkHttpClientFactory create(Provider<OkHttpClient> clientFactory) {
        return new ProvideGlideOkHttpClientFactory(clientFactory);
    }

    public static OkHttpClient provideInstance(Provider<OkHttpClient> clientFactory) {
        // The input client is requested on every call. The result therefore depends on what
        // clientFactory yields at that moment, not on a value captured at construction.
        return provideNonNull(clientFactory.get());
    }

    public static OkHttpClient provideNonNull(OkHttpClient clientFactory) {
        return Preconditions.checkNotNull(NetworkModule.withDefaultSettings(clientFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(clientFactory);
    }
}
