/*
 * Dagger factory for FileRepository. get delegates to newInstance, which resolves the DaoManager
 * provider on each call, so each get returns a new repository instance.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileRepositoryFactory implements Factory<FileRepository> {
  private final Provider<DaoManager> provider;

  public FileRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public FileRepository get() {
    return newInstance(provider);
  }

  public static FileRepositoryFactory create(Provider<DaoManager> provider) {
    return new FileRepositoryFactory(provider);
  }

  public static FileRepository newInstance(Provider<DaoManager> provider) {
    return new FileRepository(provider.get());
  }
}
