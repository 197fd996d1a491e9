/*
 * A Dagger-style factory that builds an AnalyticsManager, not an AnalyticsCore, from the
 * application and preferences providers. get() calls provideInstance, which reads both providers
 * and builds a new manager on each call, so any single-instance behaviour has to come from the
 * surrounding component.
 */
package app.analytics;

import com.jalritor.app.application.InShortsApp;

import app.prefs.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsCoreFactory implements Factory<AnalyticsManager> {
    private final Provider<InShortsApp> appProvider;
    private final Provider<AppPreferences> modelProvider;

    public AnalyticsCoreFactory(Provider<InShortsApp> appProvider, Provider<AppPreferences> modelProvider) {
        this.appProvider = appProvider;
        this.modelProvider = modelProvider;
    }

    public static AnalyticsCoreFactory create(Provider<InShortsApp> appProvider, Provider<AppPreferences> modelProvider) {
        return new AnalyticsCoreFactory(appProvider, modelProvider);
    }

    public static AnalyticsManager provideInstance(Provider<InShortsApp> appProvider, Provider<AppPreferences> modelProvider) {
        return new AnalyticsManager(appProvider.get(), modelProvider.get());
    }

    @Override
    public AnalyticsManager get() {
        return provideInstance(appProvider, modelProvider);
    }

}
