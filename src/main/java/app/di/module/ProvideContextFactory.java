/*
 * Dagger factory for the Context binding. get() goes through provideInstance to provideNonNull,
 * which returns AppContextProviders.provideContext after a non-null check.
 */
package app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same shape as ProvideApplicationFactory: a shared stateless INSTANCE. A null application instance fails
 * the non-null check.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideContextFactory implements Factory<Context> {
    private static final ProvideContextFactory INSTANCE = new ProvideContextFactory();

    public static ProvideContextFactory create() {
        return INSTANCE;
    }

    /**
     * Takes no arguments, unlike the provider-based factories, because provideContext is called
     * with nothing passed in.
     */
    public static Context provideInstance() {
        return provideNonNull();
    }

    public static Context provideNonNull() {
        return Preconditions.checkNotNull(AppContextProviders.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance();
    }
}
