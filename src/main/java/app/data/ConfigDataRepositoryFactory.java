package app.data;

import android.content.Context;

import com.jalritor.app.utils.ImageUrlBuilder;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.network.repository.NewsConfigService;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new ConfigDataRepository.
 */
public final class ConfigDataRepositoryFactory implements b_2<ConfigDataRepository> {
  private final a_2<NewsConfigService> fetcherProvider;

  private final a_2<AppPreferences> prefsProvider;

  private final a_2<AnalyticsManager> databaseProvider;

  private final a_2<FullPageAdsManager> sessionTrackerProvider;

  private final a_2<StackAdsManager> configCacheProvider;

  private final a_2<Context> contextProvider;

  private final a_2<UserDataRepository> appConfigProvider;

  private final a_2<ImageUrlBuilder> imageCacheKeysProvider;

  private final a_2<RxBus> eventBusProvider;

  /**
   * Only stores the nine provider fields. Nothing is resolved until get() is called.
   */
  public ConfigDataRepositoryFactory(a_2<NewsConfigService> fetcherProvider,
      a_2<AppPreferences> prefsProvider, a_2<AnalyticsManager> databaseProvider,
      a_2<FullPageAdsManager> sessionTrackerProvider, a_2<StackAdsManager> configCacheProvider,
      a_2<Context> contextProvider, a_2<UserDataRepository> appConfigProvider,
      a_2<ImageUrlBuilder> imageCacheKeysProvider, a_2<RxBus> eventBusProvider) {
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
   * Same as calling the constructor.
   */
  public static ConfigDataRepositoryFactory create(a_2<NewsConfigService> fetcherProvider,
      a_2<AppPreferences> prefsProvider, a_2<AnalyticsManager> databaseProvider,
      a_2<FullPageAdsManager> sessionTrackerProvider, a_2<StackAdsManager> configCacheProvider,
      a_2<Context> contextProvider, a_2<UserDataRepository> appConfigProvider,
      a_2<ImageUrlBuilder> imageCacheKeysProvider, a_2<RxBus> eventBusProvider) {
    return new ConfigDataRepositoryFactory(fetcherProvider, prefsProvider, databaseProvider, sessionTrackerProvider, configCacheProvider, contextProvider, appConfigProvider, imageCacheKeysProvider, eventBusProvider);
  }

  /**
   * Resolves each provider field in constructor parameter order. The repository constructor reads
   * the footer prefs straight away, so AppPreferences must be usable when this runs.
   */
  public static ConfigDataRepository newInstance(a_2<NewsConfigService> fetcherProvider,
      a_2<AppPreferences> prefsProvider, a_2<AnalyticsManager> databaseProvider,
      a_2<FullPageAdsManager> sessionTrackerProvider, a_2<StackAdsManager> configCacheProvider,
      a_2<Context> contextProvider, a_2<UserDataRepository> appConfigProvider,
      a_2<ImageUrlBuilder> imageCacheKeysProvider, a_2<RxBus> eventBusProvider) {
    return new ConfigDataRepository(fetcherProvider.get(), prefsProvider.get(), databaseProvider.get(), sessionTrackerProvider.get(), configCacheProvider.get(), contextProvider.get(), appConfigProvider.get(), imageCacheKeysProvider.get(), eventBusProvider.get());
  }

  @Override
  public ConfigDataRepository get() {
    // A new repository on every call means its constructor reloads the footer config each time.
    return newInstance(fetcherProvider, prefsProvider, databaseProvider, sessionTrackerProvider, configCacheProvider, contextProvider, appConfigProvider, imageCacheKeysProvider, eventBusProvider);
  }
}
