package app.livescore;

import com.jalritor.app.network.apis.LiveScoreApiService;

import app.prefs.AppPreferences;
import app.prefs.RxBus;

import e.a.b_2;

import h.a.a_2;

/**
 * Every get() call builds a new LiveScorePoller, so callers never share one through this factory.
 */
public final class LiveScorePollerFactory implements b_2<LiveScorePoller> {

	private final a_2<AppPreferences> sessionProvider;
	private final a_2<LiveScoreApiService> apiProvider;
	private final a_2<RxBus> storeProvider;

	public LiveScorePollerFactory(a_2<AppPreferences> sessionProvider, a_2<LiveScoreApiService> apiProvider, a_2<RxBus> storeProvider) {
		this.sessionProvider = sessionProvider;
		this.apiProvider = apiProvider;
		this.storeProvider = storeProvider;
	}

	public static LiveScorePollerFactory create(a_2<AppPreferences> sessionProvider,
												a_2<LiveScoreApiService> apiProvider,
												a_2<RxBus> storeProvider) {
		return new LiveScorePollerFactory(sessionProvider, apiProvider, storeProvider);
	}

	public static LiveScorePoller createInstance(a_2<AppPreferences> sessionProvider,
												 a_2<LiveScoreApiService> apiProvider,
												 a_2<RxBus> storeProvider) {
		// Each dependency is fetched once per poller, at creation time.
		return new LiveScorePoller(sessionProvider.get(), apiProvider.get(), storeProvider.get());
	}

	@Override
	public LiveScorePoller get() {
		return createInstance(sessionProvider, apiProvider, storeProvider);
	}
}
