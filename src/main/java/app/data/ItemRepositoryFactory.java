/*
 * Dagger factory: each get() builds a new ItemRepository around whatever UserDataRepository the
 * provider returns at that moment.
 */
package app.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {

    private final Provider<UserDataRepository> provider;

    public ItemRepositoryFactory(Provider<UserDataRepository> provider) {
        this.provider = provider;
    }

    public static ItemRepositoryFactory create(Provider<UserDataRepository> provider) {
        return new ItemRepositoryFactory(provider);
    }

    /**
     * The provider is unwrapped here, on each call, not when the factory is created.
     */
    public static ItemRepository newInstance(Provider<UserDataRepository> provider) {
        return new ItemRepository(provider.get());
    }

    @Override
    public ItemRepository get() {
        return newInstance(provider);
    }
}
