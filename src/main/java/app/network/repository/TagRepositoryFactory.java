package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import e.a.b_2;
import h.a.a_2;

public final class TagRepositoryFactory implements b_2<TagRepository> {

    private final a_2<UserApiService> userApiServiceProvider;

    public TagRepositoryFactory(a_2<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static TagRepositoryFactory create(a_2<UserApiService> userApiServiceProvider) {
        return new TagRepositoryFactory(userApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that UserApiService for its
     * lifetime.
     */
    public static TagRepository newInstance(a_2<UserApiService> userApiServiceProvider) {
        return new TagRepository(userApiServiceProvider.get());
    }

    @Override
    public TagRepository get() {
        return newInstance(userApiServiceProvider);
    }
}
