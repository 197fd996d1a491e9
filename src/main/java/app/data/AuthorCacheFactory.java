package app.data;

import app.data.local.VideoLocalSource;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Builds a new AuthorCache on every get, so each instance has its own in-memory map. The providers
 * are queried only at that point.
 */
public final class AuthorCacheFactory implements b_2<AuthorCache> {

    private final a_2<VideoLocalSource> databaseProvider;
    private final a_2<RxBus> eventBusProvider;

    public AuthorCacheFactory(a_2<VideoLocalSource> databaseProvider, a_2<RxBus> eventBusProvider) {
        this.databaseProvider = databaseProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static AuthorCacheFactory create(a_2<VideoLocalSource> databaseProvider, a_2<RxBus> eventBusProvider) {
        return new AuthorCacheFactory(databaseProvider, eventBusProvider);
    }

    public static AuthorCache newInstance(a_2<VideoLocalSource> databaseProvider, a_2<RxBus> eventBusProvider) {
        return new AuthorCache(databaseProvider.get(), eventBusProvider.get());
    }

    @Override
    public AuthorCache get() {
        return newInstance(databaseProvider, eventBusProvider);
    }
}
