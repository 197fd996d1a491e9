/*
 * Dagger factory for ParseApiService, created from an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory through NetworkModule.provideParseApi. get() passes the stored
 * providers to provideInstance, which resolves them in order, and provideParseApiService
 * null-checks the result. Every call resolves the providers and calls provideParseApi again, and
 * nothing is kept here between calls.
 */
package app.di.module;

import com.jalritor.app.network.apis.ParseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

/**
 * Factory for ParseApiService. Unlike the other api factories it takes no Cache or
 * UserHeaderInterceptor, only the three values below.
 */
public final class ProvideParseApiServiceFactory implements Factory<ParseApiService> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the GsonConverterFactory, the second argument to provideParseApi.
   */
  private final Provider<GsonConverterFactory> headersProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory, the third argument to provideParseApi.
   */
  private final Provider<RxJava2CallAdapterFactory> converterProvider;

  /**
   * Stores the three providers; none of them is asked until get() runs.
   */
  public ProvideParseApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ParseApiService get() {
    // Routes through the static method, so generated code that calls provideInstance directly gets
    // the same behaviour.
    return provideInstance(clientProvider, headersProvider, converterProvider);
  }

  /**
   * Allocates a new factory on every call.
   */
  public static ProvideParseApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider) {
    return new ProvideParseApiServiceFactory(clientProvider, headersProvider, converterProvider);
  }

  /**
   * Providers are asked left to right: client, then GsonConverterFactory, then RxJava2CallAdapterFactory.
   */
  public static ParseApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider) {
    return provideParseApiService(
        clientProvider.get(), headersProvider.get(), converterProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if NetworkModule.provideParseApi returns
   * null.
   */
  public static ParseApiService provideParseApiService(
      OkHttpClient client, GsonConverterFactory headers, RxJava2CallAdapterFactory converter) {
    return Preconditions.checkNotNull(
        NetworkModule.provideParseApi(client, headers, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
