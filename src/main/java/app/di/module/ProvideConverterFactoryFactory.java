/*
 * Dagger factory that turns the Gson from its provider into a GsonConverterFactory by calling
 * NetworkModule.provideRetrofitBuilder. get() resolves the Gson through provideInstance, and
 * provideNonNull applies the non-null check.
 */
package app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * This provides a GsonConverterFactory built on whatever Gson the provider
 * yields. It is unscoped, so each get() creates a new converter factory.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideConverterFactoryFactory implements Factory<GsonConverterFactory> {
    private final Provider<Gson> gsonFactory;

    public ProvideConverterFactoryFactory(Provider<Gson> gsonFactory) {
        this.gsonFactory = gsonFactory;
    }

    public static ProvideConverterFactoryFactory create(Provider<Gson> gsonFactory) {
        return new ProvideConverterFactoryFactory(gsonFactory);
    }

    public static GsonConverterFactory provideInstance(Provider<Gson> gsonFactory) {
        // The Gson is fetched from the provider again on every call.
        return provideNonNull(gsonFactory.get());
    }

    public static GsonConverterFactory provideNonNull(Gson gsonFactory) {
        // The value returned by NetworkModule.provideRetrofitBuilder is the binding itself. A null
        // from it becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(NetworkModule.provideRetrofitBuilder(gsonFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GsonConverterFactory get() {
        return provideInstance(gsonFactory);
    }
}
