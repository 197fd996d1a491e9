/*
 * Dagger Factory for GcmDataRepository. get() delegates to the static newInstance, which reads a
 * ParseApiService from the provider and constructs a separate repository on each call. The factory
 * keeps only the provider, so any sharing of instances must come from the provider's scope.
 */
package app.network.repository;

import com.jalritor.app.network.apis.ParseApiService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GcmDataRepositoryFactory implements Factory<GcmDataRepository> {

    private final Provider<ParseApiService> parseApiServiceProvider;

    public GcmDataRepositoryFactory(Provider<ParseApiService> parseApiServiceProvider) {
        this.parseApiServiceProvider = parseApiServiceProvider;
    }

    public static GcmDataRepositoryFactory create(Provider<ParseApiService> parseApiServiceProvider) {
        return new GcmDataRepositoryFactory(parseApiServiceProvider);
    }

    public static GcmDataRepository newInstance(Provider<ParseApiService> parseApiServiceProvider) {
        return new GcmDataRepository(parseApiServiceProvider.get());
    }

    @Override
    public GcmDataRepository get() {
        return newInstance(parseApiServiceProvider);
    }
}
