/*
 * Dagger factory for CacheLocalSource. get() builds a new instance on every call from whatever
 * DaoManager the provider supplies at that moment; nothing is cached here.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheLocalSourceFactory implements Factory<CacheLocalSource> {
  private final Provider<DaoManager> provider;

  public CacheLocalSourceFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static CacheLocalSourceFactory create(Provider<DaoManager> provider) {
    return new CacheLocalSourceFactory(provider);
  }

  public static CacheLocalSource newInstance(Provider<DaoManager> provider) {
    return new CacheLocalSource(provider.get());
  }

  @Override
  public CacheLocalSource get() {
    return newInstance(provider);
  }
}
