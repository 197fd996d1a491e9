/*
 * Dagger factory for ContentLocalSource. get() builds a new instance on every call from the
 * DaoManager the provider returns then, with no caching of its own.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLocalSourceFactory implements Factory<ContentLocalSource> {
  private final Provider<DaoManager> provider;

  public ContentLocalSourceFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static ContentLocalSourceFactory create(Provider<DaoManager> provider) {
    return new ContentLocalSourceFactory(provider);
  }

  public static ContentLocalSource newInstance(Provider<DaoManager> provider) {
    return new ContentLocalSource(provider.get());
  }

  @Override
  public ContentLocalSource get() {
    return newInstance(provider);
  }
}
