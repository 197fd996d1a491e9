/*
 * Dagger factory for the InShortsApp binding. get() goes through provideInstance to
 * provideNonNull, which asks AppContextProviders.provideApplication and null-checks the result; no
 * provider inputs are involved.
 */
package app.di.module;

import com.jalritor.app.application.InShortsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so one shared INSTANCE serves every caller. If getInstance() returns null, the check
 * throws NullPointerException with the message below.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideApplicationFactory implements Factory<InShortsApp> {
    private static final ProvideApplicationFactory INSTANCE = new ProvideApplicationFactory();

    /**
     * Always returns the same INSTANCE rather than a new factory, since the class has no fields
     * that could differ.
     */
    public static ProvideApplicationFactory create() {
        return INSTANCE;
    }

    public static InShortsApp provideInstance() {
        return provideNonNull();
    }

    public static InShortsApp provideNonNull() {
        return Preconditions.checkNotNull(AppContextProviders.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InShortsApp get() {
        return provideInstance();
    }
}
