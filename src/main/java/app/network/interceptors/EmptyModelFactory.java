package app.network.interceptors;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared factory instance. get() still builds a new AppInterceptor on
 * every call.
 */
public final class EmptyModelFactory implements Factory<AppInterceptor> {
    private static final EmptyModelFactory INSTANCE = new EmptyModelFactory();

    public static EmptyModelFactory getInstance() {
        return INSTANCE;
    }

    public static AppInterceptor newInstance() {
        return new AppInterceptor();
    }

    @Override
    public AppInterceptor get() {
        return newInstance();
    }
}
