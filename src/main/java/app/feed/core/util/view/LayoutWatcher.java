/*
 * Debounces the layout changes of one view into a single delayed callback, posted through that
 * view's own message queue.
 */
package app.feed.core.util.view;

import android.view.View;

/**
 * Watches a view's layout changes. After each change the callback runs once the given delay has
 * passed; a change within that delay postpones it. release stops watching.
 */
public class LayoutWatcher implements View.OnLayoutChangeListener {

    private final View view;
    private final long delayMillis;
    private final Runnable callback;

    private LayoutWatcher(View view, long delayMillis, Runnable callback) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    /**
     * The int delay widens to the long field. The listener is registered before this returns, so
     * the caller must keep the watcher in order to call release later.
     */
    public static LayoutWatcher watch(View view, int delayMillis, Runnable callback) {
        LayoutWatcher watcher = new LayoutWatcher(view, delayMillis, callback);
        view.addOnLayoutChangeListener(watcher);
        return watcher;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing before posting collapses a burst of changes. For example, three layout passes
        // within 100 ms with a 300 ms delay give one callback, 300 ms after the last pass.
        view.removeCallbacks(callback);
        view.postDelayed(callback, delayMillis);
    }

    public void release() {
        view.removeOnLayoutChangeListener(this);
        // Also drops a callback that is still pending, so none fires after release.
        view.removeCallbacks(callback);
    }
}
