package app.data;

import app.analytics.AnalyticsManager;
import app.data.local.CategoryRepository;
import app.network.repository.PollRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds CachedItemRepository from five providers. It keeps no instance, so every get() call
 * produces a fresh repository.
 */
public final class CachedItemRepositoryFactory implements b_2<CachedItemRepository> {
  private final a_2<CategoryRepository> storeProvider;

  private final a_2<PollRepository> fetcherProvider;

  private final a_2<AppPreferences> prefsProvider;

  private final a_2<AnalyticsManager> dbProvider;

  private final a_2<RxBus> busProvider;

  public CachedItemRepositoryFactory(a_2<CategoryRepository> storeProvider,
      a_2<PollRepository> fetcherProvider, a_2<AppPreferences> prefsProvider,
      a_2<AnalyticsManager> dbProvider, a_2<RxBus> busProvider) {
    this.storeProvider = storeProvider;
    this.fetcherProvider = fetcherProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
    this.busProvider = busProvider;
  }

  public static CachedItemRepositoryFactory create(a_2<CategoryRepository> storeProvider,
      a_2<PollRepository> fetcherProvider, a_2<AppPreferences> prefsProvider,
      a_2<AnalyticsManager> dbProvider, a_2<RxBus> busProvider) {
    return new CachedItemRepositoryFactory(storeProvider, fetcherProvider, prefsProvider, dbProvider, busProvider);
  }

  /**
   * Calls get() on each provider exactly once per invocation, in constructor argument order, since
   * Java evaluates arguments left to right.
   */
  public static CachedItemRepository provideInstance(a_2<CategoryRepository> storeProvider,
      a_2<PollRepository> fetcherProvider, a_2<AppPreferences> prefsProvider,
      a_2<AnalyticsManager> dbProvider, a_2<RxBus> busProvider) {
    return new CachedItemRepository(storeProvider.get(),
        fetcherProvider.get(), prefsProvider.get(), dbProvider.get(), busProvider.get());
  }

  /**
   * Delegates to provideInstance with the stored providers, so nothing is cached between calls.
   */
  @Override
  public CachedItemRepository get() {
    return provideInstance(storeProvider, fetcherProvider, prefsProvider, dbProvider, busProvider);
  }
}
