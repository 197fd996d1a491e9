/*
 * Dagger factory for NativeStoryApiService. It resolves an OkHttpClient, a GsonConverterFactory,
 * an RxJava2CallAdapterFactory and a Cache and passes them to NetworkModule.provideNativeStoryApi.
 * get() goes through the static provideInstance, which resolves the providers, and
 * provideNativeStoryApiService, which makes the call and rejects a null. create() and the
 * constructor only store providers, so no dependency is touched until get() runs.
 */
package app.di.module;

import com.jalritor.app.network.apis.NativeStoryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for NativeStoryApiService. Nothing is kept between calls, so every get() asks all
 * four providers again and calls NetworkModule.provideNativeStoryApi again.
 */
public final class ProvideNativeStoryApiServiceFactory implements Factory<NativeStoryApiService> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the GsonConverterFactory, passed as the second argument to provideNativeStoryApi.
   */
  private final Provider<GsonConverterFactory> headersProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory, passed as the third argument.
   */
  private final Provider<RxJava2CallAdapterFactory> converterProvider;

  /**
   * Supplies the Cache, which is resolved last on every get().
   */
  private final Provider<Cache> cacheProvider;

  /**
   * Stores all four providers without calling any of them.
   */
  public ProvideNativeStoryApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<Cache> cacheProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public NativeStoryApiService get() {
    // Delegates to the static path, so get() and generated code run the same resolution order and
    // null check.
    return provideInstance(clientProvider, headersProvider, converterProvider, cacheProvider);
  }

  /**
   * Creates a new factory on every call, unlike the stateless factories that share one INSTANCE.
   */
  public static ProvideNativeStoryApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<Cache> cacheProvider) {
    return new ProvideNativeStoryApiServiceFactory(
        clientProvider, headersProvider, converterProvider, cacheProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order client, GsonConverterFactory,
   * RxJava2CallAdapterFactory, cache. If one throws, the later ones are never asked.
   */
  public static NativeStoryApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<Cache> cacheProvider) {
    return provideNativeStoryApiService(
        clientProvider.get(), headersProvider.get(), converterProvider.get(), cacheProvider.get());
  }

  /**
   * A null from NetworkModule becomes a NullPointerException carrying the message below, so a null
   * is never handed out as the binding.
   */
  public static NativeStoryApiService provideNativeStoryApiService(
      OkHttpClient client, GsonConverterFactory headers, RxJava2CallAdapterFactory converter, Cache cache) {
    return Preconditions.checkNotNull(
        NetworkModule.provideNativeStoryApi(client, headers, converter, cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
