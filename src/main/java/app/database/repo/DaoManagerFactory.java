/*
 * Dagger factory that builds a DaoManager from the provided DaoSession; get() and newInstance both
 * construct a new DaoManager on every call, with no caching here.
 */
package app.database.repo;

import com.jalritor.app.database.dao.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoManagerFactory implements Factory<DaoManager> {
  private final Provider<DaoSession> sessionProvider;

  public DaoManagerFactory(Provider<DaoSession> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public DaoManager get() {
    return newInstance(sessionProvider);
  }

  public static DaoManagerFactory create(Provider<DaoSession> sessionProvider) {
    return new DaoManagerFactory(sessionProvider);
  }

  public static DaoManager newInstance(Provider<DaoSession> sessionProvider) {
    return new DaoManager(sessionProvider.get());
  }
}
