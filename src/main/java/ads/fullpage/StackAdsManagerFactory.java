/*
 * Dagger factory that builds a StackAdsManager from the preferences and event bus providers. get()
 * calls newInstance, which pulls one value from each provider and constructs a new manager on
 * every call, and each new manager schedules its own config read.
 */
package ads.fullpage;

import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StackAdsManagerFactory implements Factory<StackAdsManager> {
    private final Provider<RxBus> eventBusProvider;
    private final Provider<AppPreferences> settingsProvider;

    public StackAdsManagerFactory(Provider<AppPreferences> settingsProvider, Provider<RxBus> eventBusProvider) {
        this.settingsProvider = settingsProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static StackAdsManagerFactory create(Provider<AppPreferences> settingsProvider, Provider<RxBus> eventBusProvider) {
        return new StackAdsManagerFactory(settingsProvider, eventBusProvider);
    }

    public static StackAdsManager newInstance(Provider<AppPreferences> settingsProvider, Provider<RxBus> eventBusProvider) {
        return new StackAdsManager(settingsProvider.get(), eventBusProvider.get());
    }

    @Override
    public StackAdsManager get() {
        return newInstance(settingsProvider, eventBusProvider);
    }
}
