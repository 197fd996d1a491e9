/*
 * Dagger factory for ConfigDataRepository. It holds nine providers, and on each get() takes one
 * value from each and passes them to the constructor in the declared order.
 */
package app.data;

import android.content.Context;

import com.jalritor.app.utils.ImageUrlBuilder;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.network.repository.NewsConfigService;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigDataRepositoryFactory implements Factory<ConfigDataRepository> {
  /**
   * Providers are stored unresolved; their values are taken only when a repository is built.
   */
  private final Provider<NewsConfigService> fetcherProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<AnalyticsManager> databaseProvider;

  private final Provider<FullPageAdsManager> sessionTrackerProvider;

  private final Provider<StackAdsManager> configCacheProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataRepository> appConfigProvider;

  private final Provider<ImageUrlBuilder> imageCacheKeysProvider;

  private final Provider<RxBus> eventBusProvider;

  public ConfigDataRepositoryFactory(Provider<NewsConfigService> fetcherProvider,
      Provider<AppPreferences> prefsProvider, Provider<AnalyticsManager> databaseProvider,
      Provider<FullPageAdsManager> sessionTrackerProvider, Provider<StackAdsManager> configCacheProvider,
      Provider<Context> contextProvider, Provider<UserDataRepository> appConfigProvider,
      Provider<ImageUrlBuilder> imageCacheKeysProvider, Provider<RxBus> eventBusProvider) {
    this.fetcherProvider = fetcherProvider;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.configCacheProvider = configCacheProvider;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.imageCacheKeysProvider = imageCacheKeysProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static creation method taking the same nine providers as the constructor; it adds no checks.
   */
  public static ConfigDataRepositoryFactory create(Provider<NewsConfigService> fetcherProvider,
      Provider<AppPreferences> prefsProvider, Provider<AnalyticsManager> databaseProvider,
      Provider<FullPageAdsManager> sessionTrackerProvider, Provider<StackAdsManager> configCacheProvider,
      Provider<Context> contextProvider, Provider<UserDataRepository> appConfigProvider,
      Provider<ImageUrlBuilder> imageCacheKeysProvider, Provider<RxBus> eventBusProvider) {
    return new ConfigDataRepositoryFactory(fetcherProvider, prefsProvider, databaseProvider, sessionTrackerProvider, configCacheProvider, contextProvider, appConfigProvider, imageCacheKeysProvider, eventBusProvider);
  }

  public static ConfigDataRepository newInstance(Provider<NewsConfigService> fetcherProvider,
      Provider<AppPreferences> prefsProvider, Provider<AnalyticsManager> databaseProvider,
      Provider<FullPageAdsManager> sessionTrackerProvider, Provider<StackAdsManager> configCacheProvider,
      Provider<Context> contextProvider, Provider<UserDataRepository> appConfigProvider,
      Provider<ImageUrlBuilder> imageCacheKeysProvider, Provider<RxBus> eventBusProvider) {
    // Every parameter type differs, so passing arguments in the wrong order fails to compile.
    // Building the repository reads preferences at once, because its constructor loads the
    // sponsored footer configs.
    return new ConfigDataRepository(fetcherProvider.get(), prefsProvider.get(), databaseProvider.get(), sessionTrackerProvider.get(), configCacheProvider.get(), contextProvider.get(), appConfigProvider.get(), imageCacheKeysProvider.get(), eventBusProvider.get());
  }

  @Override
  public ConfigDataRepository get() {
    // Nothing is cached here: each get() builds a new repository, which runs the constructor's
    // preference reads again.
    return newInstance(fetcherProvider, prefsProvider, databaseProvider, sessionTrackerProvider, configCacheProvider, contextProvider, appConfigProvider, imageCacheKeysProvider, eventBusProvider);
  }
}
