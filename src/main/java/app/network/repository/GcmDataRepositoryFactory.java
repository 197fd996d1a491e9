package app.network.repository;

import com.jalritor.app.network.apis.ParseApiService;

import e.a.b_2;
import h.a.a_2;

public final class GcmDataRepositoryFactory implements b_2<GcmDataRepository> {

    private final a_2<ParseApiService> parseApiServiceProvider;

    public GcmDataRepositoryFactory(a_2<ParseApiService> parseApiServiceProvider) {
        this.parseApiServiceProvider = parseApiServiceProvider;
    }

    public static GcmDataRepositoryFactory create(a_2<ParseApiService> parseApiServiceProvider) {
        return new GcmDataRepositoryFactory(parseApiServiceProvider);
    }

    /**
     * Reads the provider once, and the built repository keeps that ParseApiService for its
     * lifetime.
     */
    public static GcmDataRepository newInstance(a_2<ParseApiService> parseApiServiceProvider) {
        return new GcmDataRepository(parseApiServiceProvider.get());
    }

    @Override
    public GcmDataRepository get() {
        return newInstance(parseApiServiceProvider);
    }
}
