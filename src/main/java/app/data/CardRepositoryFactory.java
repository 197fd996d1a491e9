/*
 * Builds a CardRepository for dependency injection. The constructor or create keeps the four
 * providers, and each get call reads every provider once and passes the values to a new repository
 * in the order store, network, preferences, event bus. provideInstance does the same work without
 * a factory object.
 */
package app.data;

import app.data.local.ContentLocalSource;
import app.network.repository.TagRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<CardRepository> {
  private final Provider<ContentLocalSource> storeProvider;

  private final Provider<TagRepository> networkProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<RxBus> eventBusProvider;

  public CardRepositoryFactory(Provider<ContentLocalSource> storeProvider,
      Provider<TagRepository> networkProvider, Provider<AppPreferences> prefsProvider,
      Provider<RxBus> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static CardRepositoryFactory create(Provider<ContentLocalSource> storeProvider,
      Provider<TagRepository> networkProvider, Provider<AppPreferences> prefsProvider,
      Provider<RxBus> eventBusProvider) {
    return new CardRepositoryFactory(storeProvider, networkProvider, prefsProvider, eventBusProvider);
  }

  public static CardRepository provideInstance(Provider<ContentLocalSource> storeProvider,
      Provider<TagRepository> networkProvider, Provider<AppPreferences> prefsProvider,
      Provider<RxBus> eventBusProvider) {
    // A new repository is built on every call, so the card map it caches is not shared between
    // instances made here.
    return new CardRepository(storeProvider.get(), networkProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  @Override
  public CardRepository get() {
    return provideInstance(storeProvider, networkProvider, prefsProvider, eventBusProvider);
  }
}
