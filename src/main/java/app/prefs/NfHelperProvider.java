/*
 * Dagger Factory that builds a new NfHelper on each get call from five providers: preferences,
 * content lookup, feed loader, custom-card repository and event bus. create only wraps the
 * providers. provideInstance resolves each one and calls the package-private NfHelper constructor,
 * which this class can reach because it is in the same package. Each new NfHelper starts its own
 * event subscription when it is constructed.
 */
package app.prefs;

import app.data.ContentRepository;
import app.data.CustomCardRepository;
import app.data.FeedLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NfHelperProvider implements Factory<NfHelper> {
  private final Provider<AppPreferences> settingsProvider;

  private final Provider<ContentRepository> lookupProvider;

  private final Provider<FeedLoader> repositoryProvider;

  private final Provider<CustomCardRepository> dataSourceProvider;

  private final Provider<RxBus> eventBusProvider;

  public NfHelperProvider(Provider<AppPreferences> settingsProvider,
      Provider<ContentRepository> lookupProvider, Provider<FeedLoader> repositoryProvider,
      Provider<CustomCardRepository> dataSourceProvider, Provider<RxBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.lookupProvider = lookupProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NfHelper get() {
    // No instance is cached, so every call creates a separate NfHelper with its own relay.
    return provideInstance(settingsProvider, lookupProvider, repositoryProvider, dataSourceProvider, eventBusProvider);
  }

  public static NfHelperProvider create(Provider<AppPreferences> settingsProvider,
      Provider<ContentRepository> lookupProvider, Provider<FeedLoader> repositoryProvider,
      Provider<CustomCardRepository> dataSourceProvider, Provider<RxBus> eventBusProvider) {
    return new NfHelperProvider(settingsProvider, lookupProvider, repositoryProvider, dataSourceProvider, eventBusProvider);
  }

  public static NfHelper provideInstance(Provider<AppPreferences> settingsProvider,
      Provider<ContentRepository> lookupProvider, Provider<FeedLoader> repositoryProvider,
      Provider<CustomCardRepository> dataSourceProvider, Provider<RxBus> eventBusProvider) {
    // The providers are resolved in constructor-argument order, and each one is called once per
    // new instance.
    return new NfHelper(settingsProvider.get(), lookupProvider.get(), repositoryProvider.get(), dataSourceProvider.get(), eventBusProvider.get());
  }
}
