package app.data;

import app.data.local.ListLocalSource;
import app.network.repository.NewsReadRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds FeedSyncer from five providers and keeps no instance. Each get() returns a new syncer
 * with its own empty pending-ID sets and zeroed counters.
 */
public final class FeedSyncerFactory implements b_2<FeedSyncer> {
  private final a_2<ListLocalSource> storeProvider;

  private final a_2<NewsReadRepository> repoProvider;

  private final a_2<AppPreferences> prefsProvider;

  private final a_2<FeedLoader> clockProvider;

  private final a_2<RxBus> busProvider;

  public FeedSyncerFactory(a_2<ListLocalSource> storeProvider,
      a_2<NewsReadRepository> repoProvider, a_2<AppPreferences> prefsProvider,
      a_2<FeedLoader> clockProvider, a_2<RxBus> busProvider) {
    this.storeProvider = storeProvider;
    this.repoProvider = repoProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
    this.busProvider = busProvider;
  }

  public static FeedSyncerFactory create(a_2<ListLocalSource> storeProvider,
      a_2<NewsReadRepository> repoProvider, a_2<AppPreferences> prefsProvider,
      a_2<FeedLoader> clockProvider, a_2<RxBus> busProvider) {
    return new FeedSyncerFactory(storeProvider, repoProvider, prefsProvider, clockProvider, busProvider);
  }

  /**
   * Calls get() once on each provider per invocation. The FeedLoader provider fills the parameter
   * that FeedSyncer stores as clock.
   */
  public static FeedSyncer provideInstance(a_2<ListLocalSource> storeProvider,
      a_2<NewsReadRepository> repoProvider, a_2<AppPreferences> prefsProvider,
      a_2<FeedLoader> clockProvider, a_2<RxBus> busProvider) {
    return new FeedSyncer(storeProvider.get(), repoProvider.get(), prefsProvider.get(), clockProvider.get(), busProvider.get());
  }

  /**
   * Delegates to provideInstance with the stored providers.
   */
  @Override
  public FeedSyncer get() {
    return provideInstance(storeProvider, repoProvider, prefsProvider, clockProvider, busProvider);
  }
}
