package com.jalritor.app.ui.customView;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * MediaPlayer that knows its state, so a caller can tell whether it may set a data source
 * (STATE_IDLE) or start at once (isPrepared()).
 */
public class VideoPlayer extends MediaPlayer {

    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_RELEASED = 4;

    private int state = STATE_IDLE;
    private OnPreparedListener preparedListener;

    public VideoPlayer() {
        super();
        // Registered once; the caller's listener is called from here.
        super.setOnPreparedListener(mp -> {
            state = STATE_PREPARED;
            if (preparedListener != null) {
                preparedListener.onPrepared(mp);
            }
        });
    }

    public int getState() {
        return state;
    }

    public boolean isPrepared() {
        return state == STATE_PREPARED;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        super.setDataSource(context, uri);
        state = STATE_INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        super.prepareAsync();
        state = STATE_PREPARING;
    }

    @Override
    public void reset() {
        super.reset();
        state = STATE_IDLE;
    }

    @Override
    public void release() {
        super.release();
        state = STATE_RELEASED;
    }
}
