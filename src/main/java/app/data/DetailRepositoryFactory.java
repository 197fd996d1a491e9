package app.data;

import app.network.repository.GcmDataRepository;
import app.prefs.AppPreferences;

import e.a.b_2;

import h.a.a_2;

/**
 * Each get() builds a new DetailRepository from both providers, and no instance is cached.
 */
public final class DetailRepositoryFactory implements b_2<DetailRepository> {
    private final a_2<AppPreferences> settingsProvider;
    private final a_2<GcmDataRepository> apiProvider;

    public DetailRepositoryFactory(a_2<AppPreferences> settingsProvider, a_2<GcmDataRepository> apiProvider) {
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
    }

    public static DetailRepositoryFactory create(a_2<AppPreferences> settingsProvider, a_2<GcmDataRepository> apiProvider) {
        return new DetailRepositoryFactory(settingsProvider, apiProvider);
    }

    /**
     * Resolves the preferences provider first, then the API provider.
     */
    public static DetailRepository newInstance(a_2<AppPreferences> settingsProvider, a_2<GcmDataRepository> apiProvider) {
        return new DetailRepository(settingsProvider.get(), apiProvider.get());
    }

    @Override
    public DetailRepository get() {
        return newInstance(settingsProvider, apiProvider);
    }
}
