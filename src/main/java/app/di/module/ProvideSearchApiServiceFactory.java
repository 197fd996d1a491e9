/*
 * Dagger factory for SearchApiService. get() passes five stored providers to provideInstance,
 * which resolves a client, a GsonConverterFactory, an RxJava2CallAdapterFactory, a
 * UserHeaderInterceptor and a Cache. provideSearchApiService then hands these to
 * NetworkModule.provideSearchApi and null-checks the result. The constructor and create() only
 * store providers, so nothing is requested until a service is needed, and nothing returned is kept
 * afterwards.
 */
package app.di.module;

import com.jalritor.app.network.apis.SearchApiService;

import app.network.interceptors.UserHeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Factory for SearchApiService, the only one here taking both a UserHeaderInterceptor and a Cache.
 * Each get() asks all five providers again.
 */
public final class ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  /**
   * Supplies the base OkHttpClient, the first argument to provideSearchApi.
   */
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the GsonConverterFactory, the second argument to provideSearchApi.
   */
  private final Provider<GsonConverterFactory> headersProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory, the third argument.
   */
  private final Provider<RxJava2CallAdapterFactory> converterProvider;

  /**
   * Yields a UserHeaderInterceptor, passed as the fourth argument to provideSearchApi.
   */
  private final Provider<UserHeaderInterceptor> appPreferencesProvider;

  /**
   * Supplies the Cache, the fifth and last argument.
   */
  private final Provider<Cache> searchCacheProvider;

  /**
   * Stores all five providers without calling them.
   */
  public ProvideSearchApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> appPreferencesProvider,
      Provider<Cache> searchCacheProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.searchCacheProvider = searchCacheProvider;
  }

  @Override
  public SearchApiService get() {
    // Hands over the providers rather than values, so each get() resolves all five again.
    return provideInstance(clientProvider, headersProvider, converterProvider, appPreferencesProvider, searchCacheProvider);
  }

  /**
   * Returns a new factory on every call, unlike the factories that share a single INSTANCE.
   */
  public static ProvideSearchApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> appPreferencesProvider,
      Provider<Cache> searchCacheProvider) {
    return new ProvideSearchApiServiceFactory(clientProvider, headersProvider, converterProvider, appPreferencesProvider, searchCacheProvider);
  }

  /**
   * Providers are asked in parameter order, left to right. The cache comes last, so if any earlier
   * provider throws, the cache provider is never asked.
   */
  public static SearchApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> appPreferencesProvider,
      Provider<Cache> searchCacheProvider) {
    return provideSearchApiService(clientProvider.get(), headersProvider.get(), converterProvider.get(), appPreferencesProvider.get(), searchCacheProvider.get());
  }

  /**
   * Static so the same null check applies when callers already hold the five values. A null result
   * becomes a NullPointerException with the message below.
   */
  public static SearchApiService provideSearchApiService(
      OkHttpClient client,
      GsonConverterFactory headers,
      RxJava2CallAdapterFactory converter,
      UserHeaderInterceptor appPreferences,
      Cache searchCache) {
    return Preconditions.checkNotNull(NetworkModule.provideSearchApi(client, headers, converter, appPreferences, searchCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
