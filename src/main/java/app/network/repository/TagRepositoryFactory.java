package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for TagRepository. get() calls the static newInstance, which resolves the
 * UserApiService provider and wraps it in a new repository on each call. Nothing beyond the
 * provider is stored.
 */
public final class TagRepositoryFactory implements Factory<TagRepository> {

    private final Provider<UserApiService> userApiServiceProvider;

    public TagRepositoryFactory(Provider<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static TagRepositoryFactory create(Provider<UserApiService> userApiServiceProvider) {
        return new TagRepositoryFactory(userApiServiceProvider);
    }

    public static TagRepository newInstance(Provider<UserApiService> userApiServiceProvider) {
        return new TagRepository(userApiServiceProvider.get());
    }

    @Override
    public TagRepository get() {
        return newInstance(userApiServiceProvider);
    }
}
