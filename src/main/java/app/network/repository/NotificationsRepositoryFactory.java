package app.network.repository;

import com.jalritor.app.network.apis.ParseApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for NotificationsRepository. get() hands the stored ParseApiService provider to
 * the static newInstance, which calls provider.get() and builds a new repository every time it
 * runs. The factory caches nothing, so instance sharing depends on how the provider is scoped.
 */
public final class NotificationsRepositoryFactory implements Factory<NotificationsRepository> {

    private final Provider<ParseApiService> parseApiServiceProvider;

    public NotificationsRepositoryFactory(Provider<ParseApiService> parseApiServiceProvider) {
        this.parseApiServiceProvider = parseApiServiceProvider;
    }

    public static NotificationsRepositoryFactory create(Provider<ParseApiService> parseApiServiceProvider) {
        return new NotificationsRepositoryFactory(parseApiServiceProvider);
    }

    public static NotificationsRepository newInstance(Provider<ParseApiService> parseApiServiceProvider) {
        return new NotificationsRepository(parseApiServiceProvider.get());
    }

    @Override
    public NotificationsRepository get() {
        return newInstance(parseApiServiceProvider);
    }

}
