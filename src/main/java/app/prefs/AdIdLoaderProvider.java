/*
 * Dagger Factory that builds a new AdIdLoader each time get is called. create wraps the
 * preferences and analytics providers. provideInstance resolves both providers and passes their
 * values to the AdIdLoader constructor.
 */
package app.prefs;

import app.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AdIdLoaderProvider implements Factory<AdIdLoader> {
  private final Provider<AppPreferences> settingsProvider;

  private final Provider<AnalyticsManager> repositoryProvider;

  public AdIdLoaderProvider(Provider<AppPreferences> settingsProvider,
      Provider<AnalyticsManager> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdIdLoader get() {
    return provideInstance(settingsProvider, repositoryProvider);
  }

  public static AdIdLoaderProvider create(Provider<AppPreferences> settingsProvider,
      Provider<AnalyticsManager> repositoryProvider) {
    return new AdIdLoaderProvider(settingsProvider, repositoryProvider);
  }

  public static AdIdLoader provideInstance(Provider<AppPreferences> settingsProvider,
      Provider<AnalyticsManager> repositoryProvider) {
    // Each call makes a new AdIdLoader and pulls from both providers. Whether the dependencies are
    // shared across calls depends only on how those providers are scoped.
    return new AdIdLoader(settingsProvider.get(), repositoryProvider.get());
  }
}
