/*
 * Dagger factory for SearchHistory. get delegates to newInstance, which resolves the DaoManager
 * provider each time, so each get returns a new SearchHistory.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchHistoryFactory implements Factory<SearchHistory> {
  private final Provider<DaoManager> provider;

  public SearchHistoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public SearchHistory get() {
    return newInstance(provider);
  }

  public static SearchHistoryFactory create(Provider<DaoManager> provider) {
    return new SearchHistoryFactory(provider);
  }

  public static SearchHistory newInstance(Provider<DaoManager> provider) {
    return new SearchHistory(provider.get());
  }
}
