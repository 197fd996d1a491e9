package app.network.repository;

import com.jalritor.app.network.apis.NativeStoryApiService;

import e.a.b_2;
import h.a.a_2;

public final class NativeStoryRepositoryFactory implements b_2<NativeStoryRepository> {

    private final a_2<NativeStoryApiService> nativeStoryApiServiceProvider;

    public NativeStoryRepositoryFactory(a_2<NativeStoryApiService> nativeStoryApiServiceProvider) {
        this.nativeStoryApiServiceProvider = nativeStoryApiServiceProvider;
    }

    public static NativeStoryRepositoryFactory create(a_2<NativeStoryApiService> nativeStoryApiServiceProvider) {
        return new NativeStoryRepositoryFactory(nativeStoryApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that NativeStoryApiService for as
     * long as it exists.
     */
    public static NativeStoryRepository newInstance(a_2<NativeStoryApiService> nativeStoryApiServiceProvider) {
        return new NativeStoryRepository(nativeStoryApiServiceProvider.get());
    }

    @Override
    public NativeStoryRepository get() {
        return newInstance(nativeStoryApiServiceProvider);
    }
}
