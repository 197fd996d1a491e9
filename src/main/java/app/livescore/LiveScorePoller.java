/*
 * Polls a live score API while a configured match is running and caches score changes in
 * preferences. refresh starts a PollingTask on the handler when the current time falls inside the
 * match window. Each run fetches once unless a request is still in flight, then reposts itself. A
 * fetch stores the new score JSON and hash only when the hash differs, and then posts a Marker on
 * the bus. running and pendingTask are shared with PollingTask, and cancelPolling stops the loop.
 */
package app.livescore;

import android.os.Handler;

import com.jalritor.app.network.apis.LiveScoreApiService;
import com.jalritor.app.utils.ObjectUtils;

import app.model.livescore.LiveScore;
import app.ads.slots.MatchDetails;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import io.reactivex.functions.Consumer;

public class LiveScorePoller {

	AppPreferences session;
	LiveScoreApiService apiService;
	RxBus store;

	/**
	 * Bound to the Looper of the thread that constructs the poller; PollingTask reposts itself on
	 * this handler.
	 */
	final Handler handler = new Handler();

	private Runnable pendingTask;

	/**
	 * Set before each request and cleared on result or error; PollingTask skips a fetch while this
	 * flag is true.
	 */
	boolean running = false;

	public LiveScorePoller(AppPreferences session, LiveScoreApiService apiService, RxBus store) {
		this.session = session;
		this.apiService = apiService;
		this.store = store;
	}

	/**
	 * The score counts as fresh when the cached score's end time is now or later; no cached score
	 * counts as stale.
	 */
	private boolean isScoreFresh() {
		final LiveScore score = LiveScore.fromJson(session.getLiveScoreData());
		if (score == null) {
			return false;
		}

		return ObjectUtils.firstNonNull(Long.valueOf(score.getEndTime()), Long.valueOf(0L)).longValue() >= System.currentTimeMillis();
	}

	final void fetchLiveScore() {
		final MatchDetails matchEntry = getLiveScoreEntry();
		if (matchEntry == null) {
			return;
		}
		running = true;

		apiService.getLiveScoreData(matchEntry.getMatchId())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.doOnNext((Consumer<LiveScore>) (__) -> {
					running = false;
					// An unchanged hash skips both the write and the Marker, so bus listeners see
					// one event per actual score change.
					if (__ != null && !__.getHash().equals(session.getLiveScoreLastHash())) {
						session.setLiveScoreData(LiveScore.toJson(__));
						session.setLiveScoreLastHash(__.getHash());

						store.post(new LiveScorePoller.Marker());
					}
				}).doOnError((Consumer<Throwable>) (__) -> {
			// Clearing the flag on failure lets the next tick retry. The empty error consumer in
			// subscribe keeps failures from reaching RxJava's global error handler.
			running = false;
		}).subscribe(__ -> { }, __ -> { });
	}

	private boolean isWithinWindow() {

		final MatchDetails matchEntry = MatchDetails.fromJson(session.getConfigMatchDetails());
		if (matchEntry == null) {
			return false;
		}

		// Both bounds are needed and both are inclusive; a match with either time missing never
		// counts as live.
		if (matchEntry.getStartTime() != null && matchEntry.getEndTime() != null) {
			Long now = System.currentTimeMillis();
			return matchEntry.getStartTime() <= now && matchEntry.getEndTime() >= now;
		}

		return false;
	}

	private void schedulePolling() {

		final MatchDetails matchEntry = getLiveScoreEntry();
		if (matchEntry == null) {
			return;
		}

		// The interval is in seconds with a fallback of 120: 30 gives 30000 ms, and null gives
		// 120000 ms. post runs the first tick at once, and PollingTask delays the later ones.
		final long delayMillis = ObjectUtils.firstNonNull(matchEntry.getPollingInterval(), Long.valueOf(120L)).longValue() * 1000L;
		pendingTask = new PollingTask(this, delayMillis);
		handler.post(pendingTask);
	}

	/**
	 * Also requires the user's live score setting; isActive checks the same window and freshness
	 * without that setting.
	 */
	public boolean shouldPoll() {
		return isWithinWindow() && isScoreFresh() && session.isShowLiveScore();
	}

	/**
	 * PollingTask reposts the same instance, so removing pendingTask stops the loop between ticks.
	 */
	public void cancelPolling() {
		if (pendingTask != null) {
			handler.removeCallbacks(pendingTask);
		}
	}

	public MatchDetails getLiveScoreEntry() {
		return MatchDetails.fromJson(session.getConfigMatchDetails());
	}

	/**
	 * Cancelling first keeps two loops from sharing the handler. Outside the window, nothing
	 * happens here and any existing loop keeps running.
	 */
	public void refresh() {
		if (isWithinWindow()) {
			cancelPolling();
			schedulePolling();
		}
	}

	public boolean isActive() {
		return isWithinWindow() && isScoreFresh();
	}

	public static class Marker {
	}

	public static class PollingFlag {

		private boolean flag;

		public PollingFlag(boolean flag) {
			this.flag = flag;
		}
	}
}
