/*
 * Supplies the OkHttpClient for user requests to Dagger. The constructor stores four providers,
 * and get() resolves all of them through provideInstance. provideOkHttpClient then hands the base
 * client and the three interceptors to NetworkModule.withAllInterceptors and refuses a null
 * result. Nothing is cached here, so every get() builds a fresh client from whatever the providers
 * return at that moment.
 */
package app.di.module;

import app.network.interceptors.AppInterceptor;
import app.network.interceptors.DeviceHeaderInterceptor;
import app.network.interceptors.UserHeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Factory for an OkHttpClient built from a base OkHttpClient of its own provider plus three
 * interceptors, combined by NetworkModule.withAllInterceptors.
 */
public final class ProvideUserOkHttpClientFactory implements Factory<OkHttpClient> {

  /**
   * Read once per get(). Whether successive clients share one base client depends entirely on what
   * this provider returns.
   */
  private final Provider<OkHttpClient> baseClientProvider;

  /**
   * configProvider supplies the DeviceHeaderInterceptor, interceptorProvider the AppInterceptor
   * and preferencesProvider the UserHeaderInterceptor. The constructor and create take them in
   * this same order.
   */
  private final Provider<DeviceHeaderInterceptor> configProvider;

  private final Provider<AppInterceptor> interceptorProvider;

  private final Provider<UserHeaderInterceptor> preferencesProvider;

  public ProvideUserOkHttpClientFactory(Provider<OkHttpClient> baseClientProvider,
      Provider<DeviceHeaderInterceptor> configProvider, Provider<AppInterceptor> interceptorProvider,
      Provider<UserHeaderInterceptor> preferencesProvider) {
    this.baseClientProvider = baseClientProvider;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OkHttpClient get() {
    // Delegates to the static path so that generated code and direct callers build the client the
    // same way.
    return provideInstance(baseClientProvider, configProvider, interceptorProvider, preferencesProvider);
  }

  public static ProvideUserOkHttpClientFactory create(Provider<OkHttpClient> baseClientProvider,
      Provider<DeviceHeaderInterceptor> configProvider, Provider<AppInterceptor> interceptorProvider,
      Provider<UserHeaderInterceptor> preferencesProvider) {
    // Each call makes a separate factory, but a factory holds nothing except the four providers.
    return new ProvideUserOkHttpClientFactory(baseClientProvider, configProvider, interceptorProvider, preferencesProvider);
  }

  /**
   * Providers are asked in order: base client, DeviceHeaderInterceptor, AppInterceptor,
   * UserHeaderInterceptor. Each get() repeats all four calls.
   */
  public static OkHttpClient provideInstance(Provider<OkHttpClient> baseClientProvider,
      Provider<DeviceHeaderInterceptor> configProvider, Provider<AppInterceptor> interceptorProvider,
      Provider<UserHeaderInterceptor> preferencesProvider) {
    return provideOkHttpClient(baseClientProvider.get(), configProvider.get(), interceptorProvider.get(),
        preferencesProvider.get());
  }

  /**
   * A null from NetworkModule.withAllInterceptors throws NullPointerException with the message
   * below.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClient baseClient, DeviceHeaderInterceptor config,
      AppInterceptor interceptor, UserHeaderInterceptor preferences) {
    // Argument order matters: withAllInterceptors receives the base client first, then the device
    // header, app and user header interceptors.
    return Preconditions.checkNotNull(
        NetworkModule.withAllInterceptors(baseClient, config, interceptor, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
