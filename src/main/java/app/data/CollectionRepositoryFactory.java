package app.data;

import app.data.local.ConfigRepository;
import app.network.repository.NotificationsRepository;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() creates a new CollectionRepository, resolving both providers again at that moment.
 */
public final class CollectionRepositoryFactory implements b_2<CollectionRepository> {

    private final a_2<ConfigRepository> daoProvider;
    private final a_2<NotificationsRepository> remoteProvider;

    public CollectionRepositoryFactory(a_2<ConfigRepository> daoProvider, a_2<NotificationsRepository> remoteProvider) {
        this.daoProvider = daoProvider;
        this.remoteProvider = remoteProvider;
    }

    public static CollectionRepositoryFactory create(a_2<ConfigRepository> daoProvider, a_2<NotificationsRepository> remoteProvider) {
        return new CollectionRepositoryFactory(daoProvider, remoteProvider);
    }

    /**
     * Calls get() on both providers before construction, so the repository holds the resolved
     * values.
     */
    public static CollectionRepository newInstance(a_2<ConfigRepository> daoProvider, a_2<NotificationsRepository> remoteProvider) {
        return new CollectionRepository(daoProvider.get(), remoteProvider.get());
    }

    @Override
    public CollectionRepository get() {
        return newInstance(daoProvider, remoteProvider);
    }
}
