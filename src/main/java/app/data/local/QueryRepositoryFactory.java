/*
 * Dagger factory for QueryRepository. get delegates to newInstance, which resolves the DaoManager
 * provider on every call and wraps the result in a new repository.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryRepositoryFactory implements Factory<QueryRepository> {
  private final Provider<DaoManager> provider;

  public QueryRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public QueryRepository get() {
    return newInstance(provider);
  }

  public static QueryRepositoryFactory create(Provider<DaoManager> provider) {
    return new QueryRepositoryFactory(provider);
  }

  public static QueryRepository newInstance(Provider<DaoManager> provider) {
    return new QueryRepository(provider.get());
  }
}
