/*
 * Dagger factory for RecordRepository, holding one provider per constructor argument. get hands
 * all four providers to newInstance. newInstance resolves each one and builds a new repository on
 * every call, and create only stores the providers.
 */
package app.data.local;

import app.data.AuthorCache;
import app.data.CachedItemRepository;
import app.data.CardRepository;
import app.database.repo.DaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordRepositoryFactory implements Factory<RecordRepository> {
  /**
   * The providers are kept unresolved; nothing is obtained from them until get or newInstance
   * runs, and then again on each call.
   */
  private final Provider<DaoManager> databaseProvider;

  private final Provider<CachedItemRepository> fileCleanerProvider;

  private final Provider<CardRepository> linkManagerProvider;

  private final Provider<AuthorCache> syncManagerProvider;

  public RecordRepositoryFactory(Provider<DaoManager> databaseProvider,
      Provider<CachedItemRepository> fileCleanerProvider,
      Provider<CardRepository> linkManagerProvider, Provider<AuthorCache> syncManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.fileCleanerProvider = fileCleanerProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  @Override
  public RecordRepository get() {
    return newInstance(databaseProvider, fileCleanerProvider, linkManagerProvider, syncManagerProvider);
  }

  public static RecordRepositoryFactory create(Provider<DaoManager> databaseProvider,
      Provider<CachedItemRepository> fileCleanerProvider,
      Provider<CardRepository> linkManagerProvider, Provider<AuthorCache> syncManagerProvider) {
    return new RecordRepositoryFactory(databaseProvider, fileCleanerProvider, linkManagerProvider, syncManagerProvider);
  }

  public static RecordRepository newInstance(Provider<DaoManager> databaseProvider,
      Provider<CachedItemRepository> fileCleanerProvider,
      Provider<CardRepository> linkManagerProvider, Provider<AuthorCache> syncManagerProvider) {
    // Arguments are resolved and passed in constructor order: database, fileCleaner, linkManager,
    // syncManager. A change to RecordRepository's constructor needs this call changed to match.
    return new RecordRepository(databaseProvider.get(), fileCleanerProvider.get(), linkManagerProvider.get(), syncManagerProvider.get());
  }
}
