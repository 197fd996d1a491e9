package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import e.a.b_2;
import h.a.a_2;

public final class BookmarkServiceFactory implements b_2<BookmarkService> {

    private final a_2<UserApiService> userApiServiceProvider;

    public BookmarkServiceFactory(a_2<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static BookmarkServiceFactory create(a_2<UserApiService> userApiServiceProvider) {
        return new BookmarkServiceFactory(userApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built service keeps that UserApiService for its lifetime.
     */
    public static BookmarkService newInstance(a_2<UserApiService> userApiServiceProvider) {
        return new BookmarkService(userApiServiceProvider.get());
    }

    @Override
    public BookmarkService get() {
        return newInstance(userApiServiceProvider);
    }
}
