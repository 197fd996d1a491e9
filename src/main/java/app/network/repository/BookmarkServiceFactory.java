/*
 * Dagger Factory for BookmarkService. create only wraps the UserApiService provider, and get()
 * goes through the static newInstance, which calls provider.get() and builds a new BookmarkService
 * on every call. Nothing is cached here, so reuse of one instance depends on how the provider is
 * scoped.
 */
package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BookmarkServiceFactory implements Factory<BookmarkService> {

    private final Provider<UserApiService> userApiServiceProvider;

    public BookmarkServiceFactory(Provider<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static BookmarkServiceFactory create(Provider<UserApiService> userApiServiceProvider) {
        return new BookmarkServiceFactory(userApiServiceProvider);
    }

    /**
     * Static, so a component can build the service without holding a factory instance.
     */
    public static BookmarkService newInstance(Provider<UserApiService> userApiServiceProvider) {
        return new BookmarkService(userApiServiceProvider.get());
    }

    @Override
    public BookmarkService get() {
        return newInstance(userApiServiceProvider);
    }
}
