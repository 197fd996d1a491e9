package app.network.repository;

import com.jalritor.app.network.apis.NativeStoryApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger Factory for NativeStoryRepository. create stores the NativeStoryApiService provider, and
 * get() calls the static newInstance. newInstance resolves the provider at that moment and wraps
 * the result in a new repository, so every get() yields a distinct NativeStoryRepository. This
 * class itself keeps no instance.
 */
public final class NativeStoryRepositoryFactory implements Factory<NativeStoryRepository> {

    private final Provider<NativeStoryApiService> nativeStoryApiServiceProvider;

    public NativeStoryRepositoryFactory(Provider<NativeStoryApiService> nativeStoryApiServiceProvider) {
        this.nativeStoryApiServiceProvider = nativeStoryApiServiceProvider;
    }

    public static NativeStoryRepositoryFactory create(Provider<NativeStoryApiService> nativeStoryApiServiceProvider) {
        return new NativeStoryRepositoryFactory(nativeStoryApiServiceProvider);
    }

    /**
     * Usable without a factory object; the provider is resolved once per call.
     */
    public static NativeStoryRepository newInstance(Provider<NativeStoryApiService> nativeStoryApiServiceProvider) {
        return new NativeStoryRepository(nativeStoryApiServiceProvider.get());
    }

    @Override
    public NativeStoryRepository get() {
        return newInstance(nativeStoryApiServiceProvider);
    }
}
