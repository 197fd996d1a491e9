/*
 * Dagger factory for UserApiService. It resolves an OkHttpClient, a GsonConverterFactory, an
 * RxJava2CallAdapterFactory and a UserHeaderInterceptor and passes them to
 * NetworkModule.provideUserApi. get() sends the stored providers to provideInstance, which
 * resolves them, and provideUserApiService then rejects a null result with NullPointerException.
 * Nothing is cached, so every request calls provideUserApi again with fresh provider values.
 */
package app.di.module;

import com.jalritor.app.network.apis.UserApiService;

import app.network.interceptors.UserHeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;

/**
 * Factory for UserApiService. It has the same four-provider shape as the news factory, ending with
 * a UserHeaderInterceptor, but builds through NetworkModule.provideUserApi.
 */
public final class ProvideUserApiServiceFactory implements Factory<UserApiService> {
  /**
   * Supplies the base OkHttpClient, the first argument to provideUserApi.
   */
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the GsonConverterFactory, the second argument.
   */
  private final Provider<GsonConverterFactory> headersProvider;

  /**
   * Supplies the RxJava2CallAdapterFactory, the third argument.
   */
  private final Provider<RxJava2CallAdapterFactory> converterProvider;

  /**
   * Yields the UserHeaderInterceptor, which is the fourth argument and the last one resolved.
   */
  private final Provider<UserHeaderInterceptor> userPreferencesProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public ProvideUserApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> userPreferencesProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserApiService get() {
    // Delegates to the static path, so get() and direct static callers share one resolution order
    // and one null check.
    return provideInstance(clientProvider, headersProvider, converterProvider, userPreferencesProvider);
  }

  /**
   * Creates a new factory each time rather than sharing an INSTANCE.
   */
  public static ProvideUserApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> userPreferencesProvider) {
    return new ProvideUserApiServiceFactory(clientProvider, headersProvider, converterProvider, userPreferencesProvider);
  }

  /**
   * Left-to-right evaluation means the order is client, GsonConverterFactory, RxJava2CallAdapterFactory, then the UserHeaderInterceptor.
   * If one provider throws, the later ones are never asked.
   */
  public static UserApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> headersProvider,
      Provider<RxJava2CallAdapterFactory> converterProvider,
      Provider<UserHeaderInterceptor> userPreferencesProvider) {
    return provideUserApiService(clientProvider.get(), headersProvider.get(), converterProvider.get(), userPreferencesProvider.get());
  }

  /**
   * Static entry point for callers that already hold the values. A null from NetworkModule throws
   * NullPointerException instead of being returned.
   */
  public static UserApiService provideUserApiService(
      OkHttpClient client,
      GsonConverterFactory headers,
      RxJava2CallAdapterFactory converter,
      UserHeaderInterceptor userPreferences) {
    return Preconditions.checkNotNull(NetworkModule.provideUserApi(client, headers, converter, userPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
