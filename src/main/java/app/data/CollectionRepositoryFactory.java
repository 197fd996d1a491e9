/*
 * Dagger factory: each get() builds a new CollectionRepository from the values the two providers
 * return at that moment.
 */
package app.data;

import app.data.local.ConfigRepository;
import app.network.repository.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionRepositoryFactory implements Factory<CollectionRepository> {

    private final Provider<ConfigRepository> daoProvider;
    private final Provider<NotificationsRepository> remoteProvider;

    public CollectionRepositoryFactory(Provider<ConfigRepository> daoProvider, Provider<NotificationsRepository> remoteProvider) {
        this.daoProvider = daoProvider;
        this.remoteProvider = remoteProvider;
    }

    public static CollectionRepositoryFactory create(Provider<ConfigRepository> daoProvider, Provider<NotificationsRepository> remoteProvider) {
        return new CollectionRepositoryFactory(daoProvider, remoteProvider);
    }

    /**
     * Takes providers, not instances, and calls get() on each here. Whether the repository gets
     * shared or fresh dependencies depends on those providers.
     */
    public static CollectionRepository newInstance(Provider<ConfigRepository> daoProvider, Provider<NotificationsRepository> remoteProvider) {
        return new CollectionRepository(daoProvider.get(), remoteProvider.get());
    }

    @Override
    public CollectionRepository get() {
        return newInstance(daoProvider, remoteProvider);
    }
}
