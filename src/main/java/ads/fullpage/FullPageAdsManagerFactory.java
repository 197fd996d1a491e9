/*
 * Dagger factory that builds a FullPageAdsManager from providers for preferences, analytics,
 * content repository and event bus. Each get() call resolves all four providers again and
 * constructs a fresh manager, so every call yields a separate instance with its own handler, slots
 * and first delayed rebuild.
 */
package ads.fullpage;

import app.analytics.AnalyticsManager;
import app.data.ContentRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class  FullPageAdsManagerFactory implements Factory<FullPageAdsManager> {
    private final Provider<AppPreferences> appConfigProvider;

    private final Provider<AnalyticsManager> adRepositoryProvider;

    private final Provider<ContentRepository> adSourceProvider;

    private final Provider<RxBus> eventBusProvider;

    public FullPageAdsManagerFactory(Provider<AppPreferences> provider, Provider<AnalyticsManager> provider2, Provider<ContentRepository> provider3, Provider<RxBus> provider4) {
        this.appConfigProvider = provider;
        this.adRepositoryProvider = provider2;
        this.adSourceProvider = provider3;
        this.eventBusProvider = provider4;
    }

    public static FullPageAdsManagerFactory create(Provider<AppPreferences> provider, Provider<AnalyticsManager> provider2, Provider<ContentRepository> provider3, Provider<RxBus> provider4) {
        return new FullPageAdsManagerFactory(provider, provider2, provider3, provider4);
    }

    /**
     * Calls get() on each provider in constructor-argument order and returns a new manager each
     * time.
     */
    public static FullPageAdsManager newInstance(Provider<AppPreferences> appConfigProvider, Provider<AnalyticsManager> adRepositoryProvider, Provider<ContentRepository> adSourceProvider, Provider<RxBus> eventBusProvider) {
        return new FullPageAdsManager(appConfigProvider.get(), adRepositoryProvider.get(), adSourceProvider.get(), eventBusProvider.get());
    }

    @Override
    public FullPageAdsManager get() {
        return newInstance(this.appConfigProvider, this.adRepositoryProvider, this.adSourceProvider, this.eventBusProvider);
    }
}
