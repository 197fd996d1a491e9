/*
 * Dagger factory that builds an AuthorCache from a VideoLocalSource provider and an RxBus
 * provider. get() delegates to newInstance, which resolves both providers on each call, so every
 * get() constructs a new AuthorCache and this class keeps no instance.
 */
package app.data;

import app.data.local.VideoLocalSource;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorCacheFactory implements Factory<AuthorCache> {

    private final Provider<VideoLocalSource> databaseProvider;
    private final Provider<RxBus> eventBusProvider;

    public AuthorCacheFactory(Provider<VideoLocalSource> databaseProvider, Provider<RxBus> eventBusProvider) {
        this.databaseProvider = databaseProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static AuthorCacheFactory create(Provider<VideoLocalSource> databaseProvider, Provider<RxBus> eventBusProvider) {
        return new AuthorCacheFactory(databaseProvider, eventBusProvider);
    }

    public static AuthorCache newInstance(Provider<VideoLocalSource> databaseProvider, Provider<RxBus> eventBusProvider) {
        return new AuthorCache(databaseProvider.get(), eventBusProvider.get());
    }

    @Override
    public AuthorCache get() {
        return newInstance(databaseProvider, eventBusProvider);
    }
}
