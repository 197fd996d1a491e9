/*
 * Holds the state shared by the YouTube view's listeners. The constructor has the app component
 * inject AppPreferences into player; the mute listener writes the mute preference through it.
 * setNativeListener stores the card listener that the full-screen listener calls on entering and
 * on leaving full screen.
 */
package com.jalritor.app.ui.customView.youtube;

import android.content.Context;

import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

import com.jalritor.app.application.InShortsApp;

public class YoutubePresenter
        extends FrameViewModel<YoutubeContainer> {
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer controlListener;
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState gestureListener;
    YoutubeNativeView.CardEventListener nativeListener;
    public float startX;
    public float startY;
    AppPreferences player;
    boolean paused = false;
    boolean initialized = false;
    String mediaId;

    public void setNativeListener(YoutubeNativeView.CardEventListener listener) {
        this.nativeListener = listener;
    }

    public YoutubePresenter(YoutubeContainer model, Context context) {
        super(model, context);
        // Injection runs inside the constructor, so player is set before the view can hand this
        // presenter to its listeners.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public boolean isInitialized() {
        return initialized;
    }

}
