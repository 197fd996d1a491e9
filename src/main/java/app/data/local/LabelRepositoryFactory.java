/*
 * Dagger factory for LabelRepository. get calls newInstance, which obtains a DaoManager from the
 * provider each time, so each get yields a new repository.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelRepositoryFactory implements Factory<LabelRepository> {
  private final Provider<DaoManager> provider;

  public LabelRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public LabelRepository get() {
    return newInstance(provider);
  }

  public static LabelRepositoryFactory create(Provider<DaoManager> provider) {
    return new LabelRepositoryFactory(provider);
  }

  public static LabelRepository newInstance(Provider<DaoManager> provider) {
    return new LabelRepository(provider.get());
  }
}
