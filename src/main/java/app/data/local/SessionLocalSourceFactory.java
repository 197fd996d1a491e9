/*
 * Dagger factory for SessionLocalSource. get() creates a fresh instance on each call from the
 * DaoManager the provider returns, with no caching of its own.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionLocalSourceFactory implements Factory<SessionLocalSource> {
  private final Provider<DaoManager> provider;

  public SessionLocalSourceFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static SessionLocalSourceFactory create(Provider<DaoManager> provider) {
    return new SessionLocalSourceFactory(provider);
  }

  public static SessionLocalSource newInstance(Provider<DaoManager> provider) {
    return new SessionLocalSource(provider.get());
  }

  @Override
  public SessionLocalSource get() {
    return newInstance(provider);
  }
}
