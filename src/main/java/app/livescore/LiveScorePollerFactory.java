/*
 * Dagger factory that builds a LiveScorePoller from three providers. get resolves each provider at
 * call time and constructs a new poller, so each call returns a distinct instance. The static
 * helpers run the same construction without needing a factory instance.
 */
package app.livescore;

import com.jalritor.app.network.apis.LiveScoreApiService;

import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveScorePollerFactory implements Factory<LiveScorePoller> {

	private final Provider<AppPreferences> sessionProvider;
	private final Provider<LiveScoreApiService> apiProvider;
	private final Provider<RxBus> storeProvider;

	public LiveScorePollerFactory(Provider<AppPreferences> sessionProvider, Provider<LiveScoreApiService> apiProvider, Provider<RxBus> storeProvider) {
		this.sessionProvider = sessionProvider;
		this.apiProvider = apiProvider;
		this.storeProvider = storeProvider;
	}

	public static LiveScorePollerFactory create(Provider<AppPreferences> sessionProvider,
												Provider<LiveScoreApiService> apiProvider,
												Provider<RxBus> storeProvider) {
		return new LiveScorePollerFactory(sessionProvider, apiProvider, storeProvider);
	}

	/**
	 * Calls each provider's get exactly once, in the order session, API service, bus.
	 */
	public static LiveScorePoller createInstance(Provider<AppPreferences> sessionProvider,
												 Provider<LiveScoreApiService> apiProvider,
												 Provider<RxBus> storeProvider) {
		return new LiveScorePoller(sessionProvider.get(), apiProvider.get(), storeProvider.get());
	}

	@Override
	public LiveScorePoller get() {
		return createInstance(sessionProvider, apiProvider, storeProvider);
	}
}
