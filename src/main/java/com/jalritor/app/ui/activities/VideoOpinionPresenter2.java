/*
 * Keeps a video screen's like toggle in step with the mute-video preference. toggleLike flips the
 * flag, saves it, posts a pager event on the bus and updates the view; restoreLike reads the saved
 * value back.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter;

import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.ui.base.ActivityViewModel;

public class VideoOpinionPresenter2 extends ActivityViewModel<VideoOpinionView> {
    AppPreferences session;
    RxBus bus;
    boolean liked = false;

    public VideoOpinionPresenter2(VideoOpinionView view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onOpinionsClicked() {
        model.showOpinions();
    }

    public void toggleLike() {
        // The flag is flipped first, so the stored preference, the bus event and the view all see
        // the new value.
        liked = !liked;
        session.setMuteVideoPreference(liked);
        bus.post(new NewsVideoOpinionsPresenter.PagerListener());
        model.setLiked(liked);
        model.refreshCounts();
    }

    public void restoreLike() {
        liked = session.isMuteVideoPreference();
        model.setLiked(liked);
    }
}
