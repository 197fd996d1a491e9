/*
 * Dagger factory for ConfigRepository. get delegates to newInstance, which calls provider.get each
 * time, so every get builds a new repository around the DaoManager it receives.
 */
package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<DaoManager> provider;

  public ConfigRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  @Override
  public ConfigRepository get() {
    return newInstance(provider);
  }

  public static ConfigRepositoryFactory create(Provider<DaoManager> provider) {
    return new ConfigRepositoryFactory(provider);
  }

  public static ConfigRepository newInstance(Provider<DaoManager> provider) {
    return new ConfigRepository(provider.get());
  }
}
