package app.data;

import app.network.repository.UserRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds a new UserDataRepository on every get and pulls each dependency from its provider at that
 * moment. Nothing is cached here, so each instance builds its own registration source on its first
 * getUserData call.
 */
public final class UserDataRepositoryFactory implements b_2<UserDataRepository> {

    private final a_2<UserRepository> remoteProvider;
    private final a_2<AppPreferences> prefsProvider;
    private final a_2<BookmarkRepository> authorStoreProvider;
    private final a_2<ArticleRepository> metaStoreProvider;
    private final a_2<ContentRepository> readingStoreProvider;
    private final a_2<CachedItemRepository> contentStoreProvider;
    private final a_2<CardRepository> tagStoreProvider;
    private final a_2<AuthorCache> authorCacheProvider;
    private final a_2<RxBus> eventBusProvider;

    public UserDataRepositoryFactory(a_2<UserRepository> remoteProvider,
                                     a_2<AppPreferences> prefsProvider,
                                     a_2<BookmarkRepository> authorStoreProvider,
                                     a_2<ArticleRepository> metaStoreProvider,
                                     a_2<ContentRepository> readingStoreProvider,
                                     a_2<CachedItemRepository> contentStoreProvider,
                                     a_2<CardRepository> tagStoreProvider,
                                     a_2<AuthorCache> authorCacheProvider,
                                     a_2<RxBus> eventBusProvider) {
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
     * Only stores the providers. No provider is queried until get or newInstance runs.
     */
    public static UserDataRepositoryFactory create(a_2<UserRepository> remoteProvider,
                                                   a_2<AppPreferences> prefsProvider,
                                                   a_2<BookmarkRepository> authorStoreProvider,
                                                   a_2<ArticleRepository> metaStoreProvider,
                                                   a_2<ContentRepository> readingStoreProvider,
                                                   a_2<CachedItemRepository> contentStoreProvider,
                                                   a_2<CardRepository> tagStoreProvider,
                                                   a_2<AuthorCache> authorCacheProvider,
                                                   a_2<RxBus> eventBusProvider) {
        return new UserDataRepositoryFactory(remoteProvider, prefsProvider, authorStoreProvider,
                metaStoreProvider, readingStoreProvider, contentStoreProvider, tagStoreProvider,
                authorCacheProvider, eventBusProvider);
    }

    /**
     * Calls get on all nine providers in the order of the constructor parameters, so each call can
     * receive whatever instances the providers hand out at that time.
     */
    public static UserDataRepository newInstance(a_2<UserRepository> remoteProvider,
                                                 a_2<AppPreferences> prefsProvider,
                                                 a_2<BookmarkRepository> authorStoreProvider,
                                                 a_2<ArticleRepository> metaStoreProvider,
                                                 a_2<ContentRepository> readingStoreProvider,
                                                 a_2<CachedItemRepository> contentStoreProvider,
                                                 a_2<CardRepository> tagStoreProvider,
                                                 a_2<AuthorCache> authorCacheProvider,
                                                 a_2<RxBus> eventBusProvider) {
        return new UserDataRepository(remoteProvider.get(), prefsProvider.get(), authorStoreProvider.get(),
                metaStoreProvider.get(), readingStoreProvider.get(), contentStoreProvider.get(),
                tagStoreProvider.get(), authorCacheProvider.get(), eventBusProvider.get());
    }

    /**
     * Returns a fresh instance on every call.
     */
    @Override
    public UserDataRepository get() {
        return newInstance(remoteProvider, prefsProvider, authorStoreProvider, metaStoreProvider, readingStoreProvider,
                contentStoreProvider, tagStoreProvider, authorCacheProvider, eventBusProvider);
    }
}
