package com.jalritor.app.ui.activities;

import com.otaliastudios.cameraview.H;

import java.io.File;

/**
 * Runs the base handling first, then passes the recorded file to the activity.
 */
class VideoRecordListener extends H {

    final UserRecordActivity activity;

    VideoRecordListener(UserRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(File video) {
        super.a(video);
        activity.onRecordingFinished(video);
    }
}
