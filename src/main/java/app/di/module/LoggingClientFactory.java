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
public final class LoggingClientFactory implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> clientFactory;

    public LoggingClientFactory(Provider<OkHttpClient> clientFactory) {
        this.clientFactory = clientFactory;
    }

    public static LoggingClientFactory create(Provider<OkHttpClient> clientFactory) {
        return new LoggingClientFactory(clientFactory);
    }

    public static OkHttpClient provideInstance(Provider<OkHttpClient> clientFactory) {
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
