/*
 * Dagger factory for LiveScoreApiService. get() passes its four providers to provideInstance,
 * which resolves a base client, a GsonConverterFactory, an RxJava2CallAdapterFactory and a Cache
 * and hands them to provideNonNull. There NetworkModule.provideLiveScoreApi creates the service,
 * and Preconditions turns a null into NullPointerException. Because these methods are static,
 * component code can enter with either providers or resolved values.
 */
package app.di.module;

import com.jalritor.app.network.apis.LiveScoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Unscoped: each get() resolves all four providers and builds a new client copy and Retrofit
 * instance for LiveScoreApiService.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideLiveScoreApiServiceFactory implements Factory<LiveScoreApiService> {
    /**
     * The base client passed to provideLiveScoreApi as its first argument.
     */
    private final Provider<OkHttpClient> clientFactory;

    /**
     * Supplies the GsonConverterFactory, not a Retrofit instance.
     */
    private final Provider<GsonConverterFactory> retrofitFactory;

    /**
     * Passed through to Retrofit as the service's call adapter factory.
     */
    private final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxFactory;

    /**
     * provideLiveScoreApi adds this cache to its own client copy. buildService skips a null cache.
     */
    private final Provider<Cache> cacheFactory;

    /**
     * Only stores the providers; none of them is called until a service is requested.
     */
    public ProvideLiveScoreApiServiceFactory(Provider<OkHttpClient> clientFactory, Provider<GsonConverterFactory> retrofitFactory, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxFactory, Provider<Cache> cacheFactory) {
        this.clientFactory = clientFactory;
        this.retrofitFactory = retrofitFactory;
        this.rxFactory = rxFactory;
        this.cacheFactory = cacheFactory;
    }

    public static ProvideLiveScoreApiServiceFactory create(Provider<OkHttpClient> clientFactory, Provider<GsonConverterFactory> retrofitFactory, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxFactory, Provider<Cache> cacheFactory) {
        return new ProvideLiveScoreApiServiceFactory(clientFactory, retrofitFactory, rxFactory, cacheFactory);
    }

    public static LiveScoreApiService provideInstance(Provider<OkHttpClient> clientFactory, Provider<GsonConverterFactory> retrofitFactory, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxFactory, Provider<Cache> cacheFactory) {
        // Arguments are evaluated left to right, so the client is resolved first and the Cache
        // last. If a provider throws, the ones after it are never asked.
        return provideNonNull(clientFactory.get(), retrofitFactory.get(), rxFactory.get(), cacheFactory.get());
    }

    public static LiveScoreApiService provideNonNull(OkHttpClient clientFactory, GsonConverterFactory retrofitFactory, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxFactory, Cache cacheFactory) {
        // The four values go to provideLiveScoreApi in the order they were resolved. A null return
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(NetworkModule.provideLiveScoreApi(clientFactory, retrofitFactory, rxFactory, cacheFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LiveScoreApiService get() {
        return provideInstance(clientFactory, retrofitFactory, rxFactory, cacheFactory);
    }
}
