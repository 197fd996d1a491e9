package app.network.repository;

import com.jalritor.app.network.apis.ParseApiService;

import e.a.b_2;
import h.a.a_2;

public final class NotificationsRepositoryFactory implements b_2<NotificationsRepository> {

    private final a_2<ParseApiService> parseApiServiceProvider;

    public NotificationsRepositoryFactory(a_2<ParseApiService> parseApiServiceProvider) {
        this.parseApiServiceProvider = parseApiServiceProvider;
    }

    public static NotificationsRepositoryFactory create(a_2<ParseApiService> parseApiServiceProvider) {
        return new NotificationsRepositoryFactory(parseApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that ParseApiService for its
     * lifetime.
     */
    public static NotificationsRepository newInstance(a_2<ParseApiService> parseApiServiceProvider) {
        return new NotificationsRepository(parseApiServiceProvider.get());
    }

    @Override
    public NotificationsRepository get() {
        return newInstance(parseApiServiceProvider);
    }

}
