// Stand-in for CameraView 1.x (com.otaliastudios:cameraview), which no registry here serves.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera view with no device camera behind it. It shows nothing. A video capture remembers its
 * file; ending it, by stopCapturingVideo or by stop, writes an empty file there and calls each
 * listener's onVideoTaken on the main thread.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";

    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();

    private final CameraOptions cameraOptions = new CameraOptions();

    private Facing facing = Facing.BACK;

    private Flash flash = Flash.OFF;

    private File videoFile;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    public Facing getFacing() {
        return facing;
    }

    /**
     * Switches between the back and the front camera and returns the new facing.
     */
    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Flash getFlash() {
        return flash;
    }

    public CameraOptions getCameraOptions() {
        // Never null, even before start; CameraView returns null until a camera has been opened.
        return cameraOptions;
    }

    /**
     * The settings below shape pictures, videos and touch handling of a real camera; the
     * stand-in records empty videos and handles no touches, so they change nothing.
     */
    public void setPlaySounds(boolean playSounds) {
    }

    public void setCropOutput(boolean cropOutput) {
    }

    public void setVideoQuality(VideoQuality videoQuality) {
    }

    public void setSessionType(SessionType sessionType) {
    }

    public void setAudio(Audio audio) {
    }

    public void setPictureSize(SizeSelector selector) {
    }

    /**
     * Assigns action to gesture. Every pairing the app makes is a valid one, so it returns true.
     */
    public boolean mapGesture(Gesture gesture, GestureAction action) {
        return true;
    }

    public void addCameraListener(CameraListener cameraListener) {
        if (cameraListener != null) {
            listeners.add(cameraListener);
        }
    }

    /**
     * Empty body: CameraView's start opens the device camera and calls each listener's
     * onCameraOpened, while here no camera opens and no listener is told.
     */
    public void start() {
    }

    /**
     * Stops the camera, ending a video capture in progress.
     */
    public void stop() {
        endVideo();
    }

    /**
     * Releases the camera for good; the listeners are dropped first, so an ongoing capture ends
     * unreported.
     */
    public void destroy() {
        listeners.clear();
        stop();
    }

    public void startCapturingVideo(File file) {
        videoFile = file;
    }

    public void stopCapturingVideo() {
        endVideo();
    }

    private void endVideo() {
        final File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        try {
            new FileOutputStream(file).close();
        } catch (IOException e) {
            Log.e(TAG, "Could not write " + file, e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : listeners) {
                    listener.onVideoTaken(file);
                }
            }
        });
    }
}
