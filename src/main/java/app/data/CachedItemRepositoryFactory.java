/*
 * Builds a CachedItemRepository for dependency injection from five providers. The constructor or
 * create stores the providers once, and each get call pulls one value from every provider and
 * passes them to a new repository in the constructor's order. The static provideInstance does the
 * same work without needing a factory object.
 */
package app.data;

import app.analytics.AnalyticsManager;
import app.data.local.CategoryRepository;
import app.network.repository.PollRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedItemRepositoryFactory implements Factory<CachedItemRepository> {
  private final Provider<CategoryRepository> storeProvider;

  private final Provider<PollRepository> fetcherProvider;

  private final Provider<AppPreferences> prefsProvider;

  /**
   * Despite its name, this provider supplies the AnalyticsManager, which goes into the
   * repository's fourth constructor slot.
   */
  private final Provider<AnalyticsManager> dbProvider;

  private final Provider<RxBus> busProvider;

  public CachedItemRepositoryFactory(Provider<CategoryRepository> storeProvider,
      Provider<PollRepository> fetcherProvider, Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsManager> dbProvider, Provider<RxBus> busProvider) {
    this.storeProvider = storeProvider;
    this.fetcherProvider = fetcherProvider;
    this.prefsProvider = prefsProvider;
    this.dbProvider = dbProvider;
    this.busProvider = busProvider;
  }

  public static CachedItemRepositoryFactory create(Provider<CategoryRepository> storeProvider,
      Provider<PollRepository> fetcherProvider, Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsManager> dbProvider, Provider<RxBus> busProvider) {
    return new CachedItemRepositoryFactory(storeProvider, fetcherProvider, prefsProvider, dbProvider, busProvider);
  }

  public static CachedItemRepository provideInstance(Provider<CategoryRepository> storeProvider,
      Provider<PollRepository> fetcherProvider, Provider<AppPreferences> prefsProvider,
      Provider<AnalyticsManager> dbProvider, Provider<RxBus> busProvider) {
    // Every call builds a new repository. Whether its dependencies are shared depends on what each
    // provider returns.
    return new CachedItemRepository(storeProvider.get(),
        fetcherProvider.get(), prefsProvider.get(), dbProvider.get(), busProvider.get());
  }

  @Override
  public CachedItemRepository get() {
    return provideInstance(storeProvider, fetcherProvider, prefsProvider, dbProvider, busProvider);
  }
}
