package app.di.module;

import com.jalritor.app.network.apis.ParseApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import n.a.a.h_2;
import n.b.a.a_2;
import okhttp3.OkHttpClient;

/**
 * Factory for ParseApiService. Unlike the other api factories it takes no Cache or
 * UserHeaderInterceptor, only the three values below.
 */
public final class ParseApiServiceFactory implements Factory<ParseApiService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<a_2> headersProvider;

  private final Provider<h_2> converterProvider;

  public ParseApiServiceFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<a_2> headersProvider,
      Provider<h_2> converterProvider) {
    this.clientProvider = clientProvider;
    this.headersProvider = headersProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public ParseApiService get() {
    return provideInstance(clientProvider, headersProvider, converterProvider);
  }

  public static ParseApiServiceFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<a_2> headersProvider,
      Provider<h_2> converterProvider) {
    return new ParseApiServiceFactory(clientProvider, headersProvider, converterProvider);
  }

  /**
   * Providers are asked left to right: client, then a_2, then h_2.
   */
  public static ParseApiService provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<a_2> headersProvider,
      Provider<h_2> converterProvider) {
    return provideParseApiService(
        clientProvider.get(), headersProvider.get(), converterProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if NetworkModule.provideParseApi returns
   * null.
   */
  public static ParseApiService provideParseApiService(
      OkHttpClient client, a_2 headers, h_2 converter) {
    return Preconditions.checkNotNull(
        NetworkModule.provideParseApi(client, headers, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
