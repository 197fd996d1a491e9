/*
 * Dagger factory for the API OkHttpClient. It takes a base client and two interceptors from its
 * providers and passes them to NetworkModule.provideInterceptedClient. get() delegates to the
 * static provideInstance, which resolves the providers and hands the values to provideNonNull,
 * where the result is null-checked. Because these methods are static, generated component code can
 * run the same path with either providers or values it already holds.
 */
package app.di.module;

import app.network.interceptors.AppInterceptor;
import app.network.interceptors.DeviceHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Unscoped: each get() resolves all three providers and builds a new client.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> clientFactory;

    /**
     * Despite its name, this supplies the DeviceHeaderInterceptor.
     */
    private final Provider<DeviceHeaderInterceptor> retrofitFactory;

    /**
     * Despite its name, this supplies the AppInterceptor.
     */
    private final Provider<AppInterceptor> cacheFactory;

    /**
     * Stores the three providers without calling them, so nothing is resolved until get() runs.
     */
    public ProvideApiOkHttpClientFactory(Provider<OkHttpClient> clientFactory, Provider<DeviceHeaderInterceptor> retrofitFactory, Provider<AppInterceptor> cacheFactory) {
        this.clientFactory = clientFactory;
        this.retrofitFactory = retrofitFactory;
        this.cacheFactory = cacheFactory;
    }

    public static ProvideApiOkHttpClientFactory create(Provider<OkHttpClient> clientFactory, Provider<DeviceHeaderInterceptor> retrofitFactory, Provider<AppInterceptor> cacheFactory) {
        return new ProvideApiOkHttpClientFactory(clientFactory, retrofitFactory, cacheFactory);
    }

    public static OkHttpClient provideInstance(Provider<OkHttpClient> clientFactory, Provider<DeviceHeaderInterceptor> retrofitFactory, Provider<AppInterceptor> cacheFactory) {
        // Java evaluates arguments left to right, so the base client is resolved first, then the
        // DeviceHeaderInterceptor, then the AppInterceptor. If one provider throws, the later ones
        // are never asked.
        return provideNonNull(clientFactory.get(), retrofitFactory.get(), cacheFactory.get());
    }

    /**
     * Argument order follows provideInterceptedClient: client, then the device-header interceptor,
     * then the app interceptor.
     */
    public static OkHttpClient provideNonNull(OkHttpClient client, DeviceHeaderInterceptor retrofitFactory, AppInterceptor cacheFactory) {
        return Preconditions.checkNotNull(NetworkModule.provideInterceptedClient(client, retrofitFactory, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(clientFactory, retrofitFactory, cacheFactory);
    }
}
