package app.prefs;

import app.data.ContentRepository;
import app.data.CustomCardRepository;
import app.data.FeedLoader;

import e.a.b_2;

import h.a.a_2;

@SuppressWarnings("all")
public final class NfHelperProvider implements b_2<NfHelper> {
  private final a_2<AppPreferences> settingsProvider;

  private final a_2<ContentRepository> lookupProvider;

  private final a_2<FeedLoader> repositoryProvider;

  private final a_2<CustomCardRepository> dataSourceProvider;

  private final a_2<RxBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved until get() or provideInstance runs.
   */
  public NfHelperProvider(a_2<AppPreferences> settingsProvider,
      a_2<ContentRepository> lookupProvider, a_2<FeedLoader> repositoryProvider,
      a_2<CustomCardRepository> dataSourceProvider, a_2<RxBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.lookupProvider = lookupProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NfHelper get() {
    return provideInstance(settingsProvider, lookupProvider, repositoryProvider, dataSourceProvider, eventBusProvider);
  }

  public static NfHelperProvider create(a_2<AppPreferences> settingsProvider,
      a_2<ContentRepository> lookupProvider, a_2<FeedLoader> repositoryProvider,
      a_2<CustomCardRepository> dataSourceProvider, a_2<RxBus> eventBusProvider) {
    return new NfHelperProvider(settingsProvider, lookupProvider, repositoryProvider, dataSourceProvider, eventBusProvider);
  }

  /**
   * Resolves all five providers once per call, in constructor argument order.
   */
  public static NfHelper provideInstance(a_2<AppPreferences> settingsProvider,
      a_2<ContentRepository> lookupProvider, a_2<FeedLoader> repositoryProvider,
      a_2<CustomCardRepository> dataSourceProvider, a_2<RxBus> eventBusProvider) {
    return new NfHelper(settingsProvider.get(), lookupProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), eventBusProvider.get());
  }
}
