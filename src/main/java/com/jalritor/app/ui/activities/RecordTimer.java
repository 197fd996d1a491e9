/*
 * Countdown timer that drives a UserRecordActivity's recording progress bar. Each tick shows the
 * elapsed seconds and marks the recording long enough once the minimum is reached; on finish it
 * fills the bar and stops recording.
 */
package com.jalritor.app.ui.activities;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

class RecordTimer extends CountDownTimer {

    final UserRecordActivity activity;

    RecordTimer(UserRecordActivity activity, long totalTime, long pace) {
        super(totalTime, pace);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.binding.progress.setProgress(activity.maxDurationSeconds);
        activity.stopRecording();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        // Elapsed = maximum minus whole seconds left; with a 30 s maximum and 12500 ms left,
        // toSeconds gives 12, so the bar shows 18.
        long interimProgress = (activity.maxDurationSeconds - seconds);

        if (interimProgress >= activity.minDurationSeconds)
            activity.isLongEnough = true;

        activity.binding.progress.setProgressWithAnimation(interimProgress > 0 ? interimProgress : activity.maxDurationSeconds);
    }
}
