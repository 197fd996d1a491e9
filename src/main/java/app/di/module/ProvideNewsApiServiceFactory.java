/*
 * Dagger factory for NewsApiService. It gathers an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory and a UserHeaderInterceptor and passes them to
 * NetworkModule.provideNewsApi. get() hands the stored providers to provideInstance, which
 * resolves them, and provideNewsApiService null-checks the result. Unlike the live score and
 * native story factories, no Cache is involved.
 */
package app.di.module;

import com.jalritor.app.network.apis.NewsApiService;

import app.network.interceptors.UserHeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

/**
 * Factory for NewsApiService. Nothing is cached here: every get() asks the four providers again
 * and calls NetworkModule.provideNewsApi again.
 */
public final class ProvideNewsApiServiceFactory implements Factory<NewsApiService> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the GsonConverterFactory, the second argument to provideNewsApi.
   */
  private final Provider<GsonConverterFactory> headersProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory, the third argument to provideNewsApi.
   */
  private final Provider<RxJava2CallAdapterFactory> converterProvider;

  /**
   * Yields a UserHeaderInterceptor, which provideNewsApi receives as its fourth argument.
   */
  private final Provider<UserHeaderInterceptor> newsCacheProvider;

  /**
   * Only stores the providers; nothing is resolved at construction.
   */
  public ProvideNewsApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> newsCacheProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
    this.newsCacheProvider = newsCacheProvider;
  }

  @Override
  public NewsApiService get() {
    // Passes the stored providers rather than resolved values, so every call resolves fresh ones.
    return provideInstance(clientProvider, headersProvider, converterProvider, newsCacheProvider);
  }

  /**
   * Returns a new factory on each call; the static methods below do not depend on which instance
   * is used.
   */
  public static ProvideNewsApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> newsCacheProvider) {
    return new ProvideNewsApiServiceFactory(
        clientProvider, headersProvider, converterProvider, newsCacheProvider);
  }

  /**
   * Arguments are evaluated left to right, so the UserHeaderInterceptor is obtained last, after
   * client, GsonConverterFactory and RxJava2CallAdapterFactory. A provider that throws stops the ones after it.
   */
  public static NewsApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> newsCacheProvider) {
    return provideNewsApiService(
        clientProvider.get(),
        headersProvider.get(),
        converterProvider.get(),
        newsCacheProvider.get());
  }

  /**
   * Static so callers that already hold the four values can skip the providers. A null result from
   * NetworkModule throws NullPointerException here.
   */
  public static NewsApiService provideNewsApiService(
      OkHttpClient client,
      GsonConverterFactory headers,
      RxJava2CallAdapterFactory converter,
      UserHeaderInterceptor newsCache) {
    return Preconditions.checkNotNull(
        NetworkModule.provideNewsApi(client, headers, converter, newsCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
