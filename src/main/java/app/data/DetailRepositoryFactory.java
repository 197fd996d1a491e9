/*
 * Dagger factory: each get() creates a new DetailRepository from the values the preferences and
 * GcmDataRepository providers return at that moment.
 */
package app.data;

import app.network.repository.GcmDataRepository;
import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRepositoryFactory implements Factory<DetailRepository> {
    private final Provider<AppPreferences> settingsProvider;
    private final Provider<GcmDataRepository> apiProvider;

    public DetailRepositoryFactory(Provider<AppPreferences> settingsProvider, Provider<GcmDataRepository> apiProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    public static DetailRepositoryFactory create(Provider<AppPreferences> settingsProvider, Provider<GcmDataRepository> apiProvider) {
        return new DetailRepositoryFactory(settingsProvider, apiProvider);
    }

    /**
     * Calls get() on both providers here, in constructor order: preferences first, then the API
     * repository.
     */
    public static DetailRepository newInstance(Provider<AppPreferences> settingsProvider, Provider<GcmDataRepository> apiProvider) {
        return new DetailRepository(settingsProvider.get(), apiProvider.get());
    }

    @Override
    public DetailRepository get() {
        return newInstance(settingsProvider, apiProvider);
    }
}
