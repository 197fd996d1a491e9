/*
 * Debounced delivery of the latest value of any type T to a consumer on the main thread. Despite
 * the class name, T is not limited to Boolean.
 */
package app.ui.action;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

/**
 * Hands a value to the consumer on the main thread after a fixed delay. A new value scheduled
 * while one is pending replaces it, so only the last one is delivered.
 */
public class DelayedBooleanAction<T> {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final long delayMs;
    private final Consumer<T> consumer;
    /**
     * A single fixed Runnable, so removeCallbacks in schedule matches the earlier post. A new
     * lambda on each call would leave older posts in the queue.
     */
    private final Runnable pending = this::deliver;
    private T value;

    public DelayedBooleanAction(long delayMs, Consumer<T> consumer) {
        this.delayMs = delayMs;
        this.consumer = consumer;
    }

    public void schedule(T value) {
        this.value = value;
        handler.removeCallbacks(pending);
        handler.postDelayed(pending, delayMs);
    }

    private void deliver() {
        // Reads the value when the post runs, not when it was scheduled. For example, schedule(a)
        // then schedule(b) within the delay delivers b alone.
        consumer.accept(value);
    }
}
