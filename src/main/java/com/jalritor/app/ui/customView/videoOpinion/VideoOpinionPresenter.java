/*
 * Handles the video opinion card's buttons and player events. Close, video start and video end are
 * forwarded to the optional actions listener. Mute state is kept in a field, stored in preferences
 * and pushed to the view. refreshMute loads the saved preference; until it runs, muted starts
 * false.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;

import app.analytics.AnalyticsManager;
import app.callbacks.ResultCallback;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.RelativeViewModel;

import com.jalritor.app.application.InShortsApp;

public class VideoOpinionPresenter extends RelativeViewModel<VideoOpinionView2> {

    AppPreferences preferences;
    AnalyticsManager analytics;
    RxBus eventBus;

    public ResultCallback eventsListener;
    public VideoActionsListener actionsListener;
    public boolean autoPlay = true;

    boolean muted = false;

    public VideoOpinionPresenter(VideoOpinionView view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onCloseClicked() {
        if (actionsListener != null) {
            actionsListener.onDismiss();
        }
        model.hideOverlay();
    }

    public void toggleMute() {
        // Flips the in-memory flag, so refreshMute should have loaded the stored value first. It
        // then posts a pager event on the bus, and notify=true makes the view pulse its icon.
        muted = !muted;
        preferences.setMuteVideoPreference(muted);
        eventBus.post(new NewsVideoOpinionsPresenter.PagerListener());
        model.setMuted(muted, true);
    }

    public void onVideoEnded() {
        if (actionsListener != null) {
            actionsListener.onSwipe();
        }
    }

    public void onVideoStarted() {
        if (actionsListener != null) {
            actionsListener.onPause2();
        }
    }

    public void onResume3() {
        model.notifyVideoEvent();
    }

    public void refreshMute() {
        muted = preferences.isMuteVideoPreference();
        model.setMuted(muted, false);
    }
}
