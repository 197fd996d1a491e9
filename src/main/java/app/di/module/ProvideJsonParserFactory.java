/*
 * Dagger factory for the Gson binding. get() passes through provideInstance to provideNonNull,
 * which null-checks the result of NetworkModule.provideGson.
 */
package app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton factory. Each get() still returns a new Gson with default settings.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideJsonParserFactory implements Factory<Gson> {
    private static final ProvideJsonParserFactory INSTANCE = new ProvideJsonParserFactory();

    /**
     * Returns the single static INSTANCE; the factory has no fields, so sharing it across
     * components changes nothing.
     */
    public static ProvideJsonParserFactory create() {
        return INSTANCE;
    }

    public static Gson provideInstance() {
        return provideNonNull();
    }

    public static Gson provideNonNull() {
        return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Gson get() {
        return provideInstance();
    }
}
