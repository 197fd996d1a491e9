package app.data;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new ItemRepository from the provider's current value, and nothing is kept.
 */
public final class ItemRepositoryFactory implements b_2<ItemRepository> {

    private final a_2<UserDataRepository> provider;

    public ItemRepositoryFactory(a_2<UserDataRepository> provider) {
        this.provider = provider;
    }

    public static ItemRepositoryFactory create(a_2<UserDataRepository> provider) {
        return new ItemRepositoryFactory(provider);
    }

    public static ItemRepository newInstance(a_2<UserDataRepository> provider) {
        return new ItemRepository(provider.get());
    }

    @Override
    public ItemRepository get() {
        return newInstance(provider);
    }
}
