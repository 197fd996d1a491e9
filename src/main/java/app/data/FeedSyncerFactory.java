/*
 * Builds a FeedSyncer for dependency injection. The constructor or create keeps five providers,
 * and each get call reads every provider once and passes the values to a new FeedSyncer in the
 * order store, read repository, preferences, loader, bus. provideInstance does the same work
 * without a factory object.
 */
package app.data;

import app.data.local.ListLocalSource;
import app.network.repository.NewsReadRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedSyncerFactory implements Factory<FeedSyncer> {
  private final Provider<ListLocalSource> storeProvider;

  private final Provider<NewsReadRepository> repoProvider;

  private final Provider<AppPreferences> prefsProvider;

  /**
   * Supplies the FeedLoader that FeedSyncer uses as its source of last-update times.
   */
  private final Provider<FeedLoader> clockProvider;

  private final Provider<RxBus> busProvider;

  public FeedSyncerFactory(Provider<ListLocalSource> storeProvider,
      Provider<NewsReadRepository> repoProvider, Provider<AppPreferences> prefsProvider,
      Provider<FeedLoader> clockProvider, Provider<RxBus> busProvider) {
    this.storeProvider = storeProvider;
    this.repoProvider = repoProvider;
    this.prefsProvider = prefsProvider;
    this.clockProvider = clockProvider;
    this.busProvider = busProvider;
  }

  public static FeedSyncerFactory create(Provider<ListLocalSource> storeProvider,
      Provider<NewsReadRepository> repoProvider, Provider<AppPreferences> prefsProvider,
      Provider<FeedLoader> clockProvider, Provider<RxBus> busProvider) {
    return new FeedSyncerFactory(storeProvider, repoProvider, prefsProvider, clockProvider, busProvider);
  }

  public static FeedSyncer provideInstance(Provider<ListLocalSource> storeProvider,
      Provider<NewsReadRepository> repoProvider, Provider<AppPreferences> prefsProvider,
      Provider<FeedLoader> clockProvider, Provider<RxBus> busProvider) {
    // Each call makes a new FeedSyncer with empty ID queues and fresh throttle counters, so
    // pending reads are not shared between instances.
    return new FeedSyncer(storeProvider.get(), repoProvider.get(), prefsProvider.get(), clockProvider.get(), busProvider.get());
  }

  @Override
  public FeedSyncer get() {
    return provideInstance(storeProvider, repoProvider, prefsProvider, clockProvider, busProvider);
  }
}
