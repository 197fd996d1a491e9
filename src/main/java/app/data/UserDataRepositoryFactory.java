/*
 * Dagger factory for UserDataRepository that holds one Provider for each constructor dependency.
 * The constructor and create only store the providers. newInstance resolves all nine and passes
 * them in the repository constructor's parameter order, and get() calls newInstance each time, so
 * every call builds a new repository and this class caches nothing.
 */
package app.data;

import app.network.repository.UserRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The field order matches the UserDataRepository constructor, which keeps the arguments in
 * newInstance easy to check against it.
 */
public final class UserDataRepositoryFactory implements Factory<UserDataRepository> {

    private final Provider<UserRepository> remoteProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<BookmarkRepository> authorStoreProvider;
    private final Provider<ArticleRepository> metaStoreProvider;
    private final Provider<ContentRepository> readingStoreProvider;
    private final Provider<CachedItemRepository> contentStoreProvider;
    private final Provider<CardRepository> tagStoreProvider;
    private final Provider<AuthorCache> authorCacheProvider;
    private final Provider<RxBus> eventBusProvider;

    public UserDataRepositoryFactory(Provider<UserRepository> remoteProvider,
                                     Provider<AppPreferences> prefsProvider,
                                     Provider<BookmarkRepository> authorStoreProvider,
                                     Provider<ArticleRepository> metaStoreProvider,
                                     Provider<ContentRepository> readingStoreProvider,
                                     Provider<CachedItemRepository> contentStoreProvider,
                                     Provider<CardRepository> tagStoreProvider,
                                     Provider<AuthorCache> authorCacheProvider,
                                     Provider<RxBus> eventBusProvider) {
        this.remoteProvider = remoteProvider;
        this.prefsProvider = prefsProvider;
        this.authorStoreProvider = authorStoreProvider;
        this.metaStoreProvider = metaStoreProvider;
        this.readingStoreProvider = readingStoreProvider;
        this.contentStoreProvider = contentStoreProvider;
        this.tagStoreProvider = tagStoreProvider;
        this.authorCacheProvider = authorCacheProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static entry point that only wraps the constructor; no provider is resolved until get().
     */
    public static UserDataRepositoryFactory create(Provider<UserRepository> remoteProvider,
                                                   Provider<AppPreferences> prefsProvider,
                                                   Provider<BookmarkRepository> authorStoreProvider,
                                                   Provider<ArticleRepository> metaStoreProvider,
                                                   Provider<ContentRepository> readingStoreProvider,
                                                   Provider<CachedItemRepository> contentStoreProvider,
                                                   Provider<CardRepository> tagStoreProvider,
                                                   Provider<AuthorCache> authorCacheProvider,
                                                   Provider<RxBus> eventBusProvider) {
        return new UserDataRepositoryFactory(remoteProvider, prefsProvider, authorStoreProvider,
                metaStoreProvider, readingStoreProvider, contentStoreProvider, tagStoreProvider,
                authorCacheProvider, eventBusProvider);
    }

    /**
     * Calls every provider's get() here, eagerly and in parameter order, before the constructor
     * runs. All nine types are distinct, so passing arguments out of order fails to compile.
     */
    public static UserDataRepository newInstance(Provider<UserRepository> remoteProvider,
                                                 Provider<AppPreferences> prefsProvider,
                                                 Provider<BookmarkRepository> authorStoreProvider,
                                                 Provider<ArticleRepository> metaStoreProvider,
                                                 Provider<ContentRepository> readingStoreProvider,
                                                 Provider<CachedItemRepository> contentStoreProvider,
                                                 Provider<CardRepository> tagStoreProvider,
                                                 Provider<AuthorCache> authorCacheProvider,
                                                 Provider<RxBus> eventBusProvider) {
        return new UserDataRepository(remoteProvider.get(), prefsProvider.get(), authorStoreProvider.get(),
                metaStoreProvider.get(), readingStoreProvider.get(), contentStoreProvider.get(),
                tagStoreProvider.get(), authorCacheProvider.get(), eventBusProvider.get());
    }

    /**
     * Each call resolves every provider again, so the providers' own scoping decides whether
     * dependencies are shared between repositories. For example, if authorCacheProvider is an
     * AuthorCacheFactory, each repository gets a new AuthorCache with its own empty in-memory map.
     */
    @Override
    public UserDataRepository get() {
        return newInstance(remoteProvider, prefsProvider, authorStoreProvider, metaStoreProvider, readingStoreProvider,
                contentStoreProvider, tagStoreProvider, authorCacheProvider, eventBusProvider);
    }
}
