/*
 * Dagger factory that builds a BookmarkRepository from four providers, asking each provider for
 * its value once per repository.
 */
package app.data;

import app.analytics.AnalyticsManager;
import app.data.local.CacheLocalSource;
import app.network.repository.BookmarkService;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  /**
   * Providers are stored unresolved; their values are taken only when a repository is built.
   */
  private final Provider<CacheLocalSource> storeProvider;

  private final Provider<BookmarkService> remoteProvider;

  private final Provider<AnalyticsManager> cacheProvider;

  private final Provider<RxBus> eventBusProvider;

  public BookmarkRepositoryFactory(Provider<CacheLocalSource> storeProvider,
      Provider<BookmarkService> remoteProvider, Provider<AnalyticsManager> cacheProvider,
      Provider<RxBus> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static creation method taking the same four providers as the constructor.
   */
  public static BookmarkRepositoryFactory create(Provider<CacheLocalSource> storeProvider,
      Provider<BookmarkService> remoteProvider, Provider<AnalyticsManager> cacheProvider,
      Provider<RxBus> eventBusProvider) {
    return new BookmarkRepositoryFactory(storeProvider, remoteProvider, cacheProvider, eventBusProvider);
  }

  public static BookmarkRepository newInstance(Provider<CacheLocalSource> storeProvider,
      Provider<BookmarkService> remoteProvider, Provider<AnalyticsManager> cacheProvider,
      Provider<RxBus> eventBusProvider) {
    // Arguments go to the constructor in its declared order, and each call makes a new repository.
    return new BookmarkRepository(storeProvider.get(), remoteProvider.get(), cacheProvider.get(), eventBusProvider.get());
  }

  @Override
  public BookmarkRepository get() {
    // No instance is kept here, so each get() builds a new repository with freshly fetched
    // provider values.
    return newInstance(storeProvider, remoteProvider, cacheProvider, eventBusProvider);
  }
}
