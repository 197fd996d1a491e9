/*
 * Dagger factory for the okhttp3 Cache. get() asks the InShortsApp provider via provideInstance
 * and passes the app to NetworkModule.provideHttpCache inside provideNonNull.
 */
package app.di.module;

import com.jalritor.app.application.InShortsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

/**
 * Unscoped, so each get() calls provideHttpCache again. If that returns null, the check below
 * throws NullPointerException rather than handing out a null Cache.
 */
@SuppressWarnings("WeakerAccess")
public final class ProvideCacheFactory implements Factory<Cache> {
    private final Provider<InShortsApp> appFactory;

    public ProvideCacheFactory(Provider<InShortsApp> appFactory) {
        this.appFactory = appFactory;
    }

    public static ProvideCacheFactory create(Provider<InShortsApp> appFactory) {
        return new ProvideCacheFactory(appFactory);
    }

    public static Cache provideInstance(Provider<InShortsApp> appFactory) {
        // The app is resolved here, not in the constructor, so the InShortsApp provider does no
        // work until a Cache is first requested. It is then asked again on every request.
        return provideNonNull(appFactory.get());
    }

    public static Cache provideNonNull(InShortsApp appFactory) {
        return Preconditions.checkNotNull(NetworkModule.provideHttpCache(appFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Cache get() {
        return provideInstance(appFactory);
    }
}
