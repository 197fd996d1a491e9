package com.jalritor.app.ui.customView.videoOpinion;

import android.os.Handler;
import android.os.SystemClock;

// Timer to show progress bar.
public abstract class CountDownTimer2
{
    // The interval in millis that the user receives callbacks
    final long countDownInterval;
    /**
     * Countdown that can pause and resume. The Handler binds to the creating thread's Looper, so
     * that thread must have one. All callbacks run there.
     */
    private final long millisInFuture;

    // number of millis remaining
    private long millisRemaining;


    // The time when the countdown should finish.
    long stopTimeMillis;


    // Whether the timer is cancelled or paused.
    boolean cancelled = false;
    boolean paused = false;


    // Handles the timing.
    private Handler handler = new CountDownHandler(this);


    public CountDownTimer2(long millisInFuture, long countDownInterval)
    {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    public abstract void onFinish();


    // Occur when progress moves forward.
    public abstract void onTick(long millisUntilFinished);


    /**
     * Stores the time left. The pending message is still delivered, but it is ignored while
     * paused.
     */
    public long pause()
    {
        millisRemaining = stopTimeMillis - SystemClock.elapsedRealtime();
        paused = true;

        return millisRemaining;
    }


    /**
     * Sets a new stop time from the stored remainder. If paused with 1200 ms left, it finishes
     * 1200 ms after the resume.
     */
    public long resume()
    {
        stopTimeMillis = millisRemaining + SystemClock.elapsedRealtime();
        paused = false;

        handler.removeMessages(MSG);
        handler.sendMessage(handler.obtainMessage(MSG));

        return millisRemaining;
    }


    public final synchronized CountDownTimer2 start()
    {
        // A duration of zero or less finishes at once and posts nothing.
        if (millisInFuture <= 0)
        {
            onFinish();

            return this;
        }

        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;

        handler.sendMessage(handler.obtainMessage(MSG));

        cancelled = false;
        paused = false;

        return this;
    }


    // Message code used for timer messages.
    private static final int MSG = 1;
}
