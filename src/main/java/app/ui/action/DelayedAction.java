/*
 * Debounces an action. Clicks and run() both go through trigger, which removes the pending post
 * and posts again, so the action fires delayMs after the last call.
 */
package app.ui.action;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs an action on the main thread after a fixed delay. It serves as a click listener and as a
 * plain Runnable; a new request replaces one still pending, and cancel drops it.
 */
public class DelayedAction implements View.OnClickListener, Runnable {

    /**
     * Bound to the main looper, so the action always runs on the main thread, whichever thread
     * calls trigger.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final long delayMs;
    private final Runnable action;

    public DelayedAction(long delayMs, Runnable action) {
        this.delayMs = delayMs;
        this.action = action;
    }

    public void trigger() {
        handler.removeCallbacks(action);
        handler.postDelayed(action, delayMs);
    }

    @Override
    public void run() {
        // Posts the action, not this object, so running the DelayedAction schedules the action
        // once instead of rescheduling itself.
        trigger();
    }

    @Override
    public void onClick(View v) {
        trigger();
    }

    public void cancel() {
        handler.removeCallbacks(action);
    }
}
