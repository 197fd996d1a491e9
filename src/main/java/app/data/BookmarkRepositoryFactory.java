package app.data;

import app.analytics.AnalyticsManager;
import app.data.local.CacheLocalSource;
import app.network.repository.BookmarkService;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new BookmarkRepository, so no instance is shared between calls.
 */
public final class BookmarkRepositoryFactory implements b_2<BookmarkRepository> {
  private final a_2<CacheLocalSource> storeProvider;

  private final a_2<BookmarkService> remoteProvider;

  private final a_2<AnalyticsManager> cacheProvider;

  private final a_2<RxBus> eventBusProvider;

  public BookmarkRepositoryFactory(a_2<CacheLocalSource> storeProvider,
      a_2<BookmarkService> remoteProvider, a_2<AnalyticsManager> cacheProvider,
      a_2<RxBus> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static BookmarkRepositoryFactory create(a_2<CacheLocalSource> storeProvider,
      a_2<BookmarkService> remoteProvider, a_2<AnalyticsManager> cacheProvider,
      a_2<RxBus> eventBusProvider) {
    return new BookmarkRepositoryFactory(storeProvider, remoteProvider, cacheProvider, eventBusProvider);
  }

  /**
   * Calls get() on all four provider fields on every call. Nothing is resolved when the factory is
   * constructed.
   */
  public static BookmarkRepository newInstance(a_2<CacheLocalSource> storeProvider,
      a_2<BookmarkService> remoteProvider, a_2<AnalyticsManager> cacheProvider,
      a_2<RxBus> eventBusProvider) {
    return new BookmarkRepository(storeProvider.get(), remoteProvider.get(), cacheProvider.get(), eventBusProvider.get());
  }

  @Override
  public BookmarkRepository get() {
    return newInstance(storeProvider, remoteProvider, cacheProvider, eventBusProvider);
  }
}
