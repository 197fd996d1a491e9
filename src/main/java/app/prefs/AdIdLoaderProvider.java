package app.prefs;

import app.analytics.AnalyticsManager;

import e.a.b_2;

import h.a.a_2;

@SuppressWarnings("all")
public final class AdIdLoaderProvider implements b_2<AdIdLoader> {
  private final a_2<AppPreferences> settingsProvider;

  private final a_2<AnalyticsManager> repositoryProvider;

  public AdIdLoaderProvider(a_2<AppPreferences> settingsProvider,
      a_2<AnalyticsManager> repositoryProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdIdLoader get() {
    return provideInstance(settingsProvider, repositoryProvider);
  }

  public static AdIdLoaderProvider create(a_2<AppPreferences> settingsProvider,
      a_2<AnalyticsManager> repositoryProvider) {
    return new AdIdLoaderProvider(settingsProvider, repositoryProvider);
  }

  /**
   * Resolves each provider once per call, so every returned loader gets whatever those providers
   * hand out at that moment.
   */
  public static AdIdLoader provideInstance(a_2<AppPreferences> settingsProvider,
      a_2<AnalyticsManager> repositoryProvider) {
    return new AdIdLoader(settingsProvider.get(), repositoryProvider.get());
  }
}
