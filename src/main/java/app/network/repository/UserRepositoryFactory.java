package app.network.repository;

import com.jalritor.app.network.apis.UserApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for UserRepository. create stores the UserApiService provider, and get() goes
 * through the static newInstance, which calls provider.get() and constructs a new UserRepository
 * each time. This class caches nothing.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {

    private final Provider<UserApiService> userApiServiceProvider;

    public UserRepositoryFactory(Provider<UserApiService> userApiServiceProvider) {
        this.userApiServiceProvider = userApiServiceProvider;
    }

    public static UserRepositoryFactory create(Provider<UserApiService> userApiServiceProvider) {
        return new UserRepositoryFactory(userApiServiceProvider);
    }

    public static UserRepository newInstance(Provider<UserApiService> userApiServiceProvider) {
        return new UserRepository(userApiServiceProvider.get());
    }

    @Override
    public UserRepository get() {
        return newInstance(userApiServiceProvider);
    }
}
