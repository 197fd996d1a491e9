/*
 * Dagger factory for ItemRepository. get goes through newInstance, which resolves the DaoManager
 * provider on each call, so every get creates a separate repository.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
  private final Provider<DaoManager> provider;

  public ItemRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public ItemRepository get() {
    return newInstance(provider);
  }

  public static ItemRepositoryFactory create(Provider<DaoManager> provider) {
    return new ItemRepositoryFactory(provider);
  }

  public static ItemRepository newInstance(Provider<DaoManager> provider) {
    return new ItemRepository(provider.get());
  }
}
