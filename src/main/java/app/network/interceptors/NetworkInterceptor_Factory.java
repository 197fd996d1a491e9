/*
 * Dagger factory for AppInterceptor. The interceptor takes no dependencies, so the factory holds
 * no fields and needs no providers.
 */
package app.network.interceptors;

import dagger.internal.Factory;

/**
 * Dagger factory with one shared factory instance. get() still builds a new AppInterceptor on
 * every call.
 */
public final class NetworkInterceptor_Factory implements Factory<AppInterceptor> {
    /**
     * Built once when the class loads; create() always returns this same object.
     */
    private static final NetworkInterceptor_Factory INSTANCE = new NetworkInterceptor_Factory();

    public static NetworkInterceptor_Factory create() {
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
