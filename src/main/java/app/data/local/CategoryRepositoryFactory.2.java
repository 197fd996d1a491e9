package app.data.local;

import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<DaoManager> provider;

  public CategoryRepositoryFactory(Provider<DaoManager> provider) {
    this.provider = provider;
  }

  public static CategoryRepositoryFactory create(Provider<DaoManager> provider) {
    return new CategoryRepositoryFactory(provider);
  }

  public static CategoryRepository newInstance(Provider<DaoManager> provider) {
    return new CategoryRepository(provider.get());
  }

  @Override
  public CategoryRepository get() {
    return newInstance(provider);
  }
}
