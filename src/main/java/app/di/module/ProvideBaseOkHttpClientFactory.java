/*
 * Dagger factory for the base OkHttpClient. get() resolves the AppPreferences provider through
 * provideInstance and passes the value to provideNonNull. That method calls
 * NetworkModule.provideHttpClient and throws NullPointerException if the result is null.
 */
package app.di.module;

import app.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unscoped: every get() returns a new OkHttpClient from provideHttpClient. The AppPreferences is
 * resolved on each call and passed through.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideBaseOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<AppPreferences> mFactory;

    public ProvideBaseOkHttpClientFactory(Provider<AppPreferences> mFactory) {
        this.mFactory = mFactory;
    }

    public static ProvideBaseOkHttpClientFactory create(Provider<AppPreferences> mFactory) {
        return new ProvideBaseOkHttpClientFactory(mFactory);
    }

    public static OkHttpClient provideInstance(Provider<AppPreferences> mFactory) {
        // The provider is asked on every call, so each new client is built from whatever
        // AppPreferences the provider yields at that moment.
        return provideNonNull(mFactory.get());
    }

    public static OkHttpClient provideNonNull(AppPreferences mFactory) {
        return Preconditions.checkNotNull(NetworkModule.provideHttpClient(mFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(mFactory);
    }
}
