/*
 * Dagger factory that builds FeedRepository from six injected providers. create only stores the
 * providers. Each get() goes through newInstance, which asks every provider for a value and
 * constructs a new FeedRepository. The factory keeps no repository between calls, so whether
 * instances are shared depends on how it is bound.
 */
package app.data;

import app.data.local.FileRepository;
import app.data.local.SessionLocalSource;
import app.network.repository.SearchRepository;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedRepositoryFactory implements Factory<FeedRepository> {
  private final Provider<SearchRepository> apiProvider;

  private final Provider<SessionLocalSource> localStoreProvider;

  private final Provider<FeedLoader> mapperProvider;

  private final Provider<FileRepository> relatedSourceProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<ItemRepository> converterProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public FeedRepositoryFactory(
      Provider<SearchRepository> apiProvider,
      Provider<SessionLocalSource> localStoreProvider,
      Provider<FeedLoader> mapperProvider,
      Provider<FileRepository> relatedSourceProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<ItemRepository> converterProvider) {  this.apiProvider = apiProvider;  this.localStoreProvider = localStoreProvider;  this.mapperProvider = mapperProvider;  this.relatedSourceProvider = relatedSourceProvider;  this.settingsProvider = settingsProvider;  this.converterProvider = converterProvider;
  }

  @Override public FeedRepository get() {
    return newInstance(apiProvider, localStoreProvider, mapperProvider, relatedSourceProvider, settingsProvider, converterProvider);
  }

  public static FeedRepositoryFactory create(
      Provider<SearchRepository> apiProvider,
      Provider<SessionLocalSource> localStoreProvider,
      Provider<FeedLoader> mapperProvider,
      Provider<FileRepository> relatedSourceProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<ItemRepository> converterProvider) {
    return new FeedRepositoryFactory(apiProvider, localStoreProvider, mapperProvider, relatedSourceProvider, settingsProvider, converterProvider);
  }

  /**
   * Providers are read in FeedRepository's constructor order: api, local store, mapper, related
   * source, settings, converter. Each provider's get() runs once per call, so how far the returned
   * objects are shared depends on how those providers are bound.
   */
  public static FeedRepository newInstance(
      Provider<SearchRepository> apiProvider,
      Provider<SessionLocalSource> localStoreProvider,
      Provider<FeedLoader> mapperProvider,
      Provider<FileRepository> relatedSourceProvider,
      Provider<AppPreferences> settingsProvider,
      Provider<ItemRepository> converterProvider) {
    return new FeedRepository(apiProvider.get(), localStoreProvider.get(), mapperProvider.get(), relatedSourceProvider.get(), settingsProvider.get(), converterProvider.get());
  }
}
