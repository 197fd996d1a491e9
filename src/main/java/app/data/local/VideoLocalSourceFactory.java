/*
 * Dagger factory for VideoLocalSource. get() builds a new instance on every call, around the
 * DaoManager the provider hands back then.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLocalSourceFactory implements Factory<VideoLocalSource> {
  private final Provider<DaoManager> provider;

  public VideoLocalSourceFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static VideoLocalSourceFactory create(Provider<DaoManager> provider) {
    return new VideoLocalSourceFactory(provider);
  }

  public static VideoLocalSource newInstance(Provider<DaoManager> provider) {
    return new VideoLocalSource(provider.get());
  }

  @Override
  public VideoLocalSource get() {
    return newInstance(provider);
  }
}
