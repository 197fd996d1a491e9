/*
 * Camera listener that lets the base class handle a finished video first, then passes the recorded
 * file to the activity's onRecordingFinished.
 */
package com.jalritor.app.ui.activities;

import com.otaliastudios.cameraview.CameraListener;

import java.io.File;

class VideoRecordListener extends CameraListener {

    final UserRecordActivity activity;

    VideoRecordListener(UserRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoTaken(File video) {
        super.onVideoTaken(video);
        activity.onRecordingFinished(video);
    }
}
