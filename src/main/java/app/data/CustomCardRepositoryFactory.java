/*
 * Dagger factory that builds a CustomCardRepository from an ItemRepository provider and an
 * AppPreferences provider. get() creates a new repository on every call, so any single shared
 * instance has to come from a scope applied outside this class.
 */
package app.data;

import app.data.local.ItemRepository;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCardRepositoryFactory implements Factory<CustomCardRepository> {
  private final Provider<ItemRepository> localSourceProvider;

  private final Provider<AppPreferences> appConfigProvider;

  public CustomCardRepositoryFactory(Provider<ItemRepository> localSourceProvider,
      Provider<AppPreferences> appConfigProvider) {
    this.localSourceProvider = localSourceProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static CustomCardRepositoryFactory create(Provider<ItemRepository> localSourceProvider,
      Provider<AppPreferences> appConfigProvider) {
    return new CustomCardRepositoryFactory(localSourceProvider, appConfigProvider);
  }

  /**
   * Takes providers rather than values and calls get() on each exactly once per instance built.
   */
  public static CustomCardRepository newInstance(Provider<ItemRepository> localSourceProvider,
      Provider<AppPreferences> appConfigProvider) {
    return new CustomCardRepository(localSourceProvider.get(), appConfigProvider.get());
  }

  @Override
  public CustomCardRepository get() {
    return newInstance(localSourceProvider, appConfigProvider);
  }
}
