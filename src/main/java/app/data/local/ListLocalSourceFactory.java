/*
 * Dagger factory for ListLocalSource. Each get() call creates a new instance around the DaoManager
 * supplied by the provider at that time.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListLocalSourceFactory implements Factory<ListLocalSource> {
  private final Provider<DaoManager> provider;

  public ListLocalSourceFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static ListLocalSourceFactory create(Provider<DaoManager> provider) {
    return new ListLocalSourceFactory(provider);
  }

  public static ListLocalSource newInstance(Provider<DaoManager> provider) {
    return new ListLocalSource(provider.get());
  }

  @Override
  public ListLocalSource get() {
    return newInstance(provider);
  }
}
