/*
 * Self-repeating runnable that drives LiveScorePoller's fetches, reading the poller's running flag
 * and handler directly.
 */
package app.livescore;

class PollingTask implements Runnable {
    final LiveScorePoller owner;
    final long delayMillis;

    PollingTask(LiveScorePoller owner, long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        if (!owner.running) {
            owner.fetchLiveScore();
        }
        // Reposts even when the fetch was skipped or found no match entry, so the loop ends only
        // through cancelPolling.
        owner.handler.postDelayed(this, delayMillis);
    }
}
