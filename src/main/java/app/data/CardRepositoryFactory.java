package app.data;

import app.data.local.ContentLocalSource;
import app.network.repository.TagRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds CardRepository from four providers. Each get() makes a new repository, so the cardsByKey
 * cache is not shared between instances obtained this way.
 */
public final class CardRepositoryFactory implements b_2<CardRepository> {
  private final a_2<ContentLocalSource> storeProvider;

  private final a_2<TagRepository> networkProvider;

  private final a_2<AppPreferences> prefsProvider;

  private final a_2<RxBus> eventBusProvider;

  public CardRepositoryFactory(a_2<ContentLocalSource> storeProvider,
      a_2<TagRepository> networkProvider, a_2<AppPreferences> prefsProvider,
      a_2<RxBus> eventBusProvider) {
    this.storeProvider = storeProvider;
    this.networkProvider = networkProvider;
    this.prefsProvider = prefsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static CardRepositoryFactory create(a_2<ContentLocalSource> storeProvider,
      a_2<TagRepository> networkProvider, a_2<AppPreferences> prefsProvider,
      a_2<RxBus> eventBusProvider) {
    return new CardRepositoryFactory(storeProvider, networkProvider, prefsProvider, eventBusProvider);
  }

  /**
   * Calls get() once on each provider per invocation, in constructor argument order.
   */
  public static CardRepository provideInstance(a_2<ContentLocalSource> storeProvider,
      a_2<TagRepository> networkProvider, a_2<AppPreferences> prefsProvider,
      a_2<RxBus> eventBusProvider) {
    return new CardRepository(storeProvider.get(), networkProvider.get(), prefsProvider.get(), eventBusProvider.get());
  }

  /**
   * Delegates to provideInstance with the stored providers.
   */
  @Override
  public CardRepository get() {
    return provideInstance(storeProvider, networkProvider, prefsProvider, eventBusProvider);
  }
}
