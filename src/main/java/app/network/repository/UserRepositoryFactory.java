package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import e.a.b_2;
import h.a.a_2;

public final class UserRepositoryFactory implements b_2<UserRepository> {

    private final a_2<UserApiService> userApiServiceProvider;

    public UserRepositoryFactory(a_2<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static UserRepositoryFactory create(a_2<UserApiService> userApiServiceProvider) {
        return new UserRepositoryFactory(userApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that UserApiService for its
     * lifetime.
     */
    public static UserRepository newInstance(a_2<UserApiService> userApiServiceProvider) {
        return new UserRepository(userApiServiceProvider.get());
    }

    @Override
    public UserRepository get() {
        return newInstance(userApiServiceProvider);
    }
}
