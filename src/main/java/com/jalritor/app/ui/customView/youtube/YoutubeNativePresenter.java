/*
 * Holds the state of a YouTube card that YoutubeNativeView, NativeCardListener and the player
 * share: the video item, a saved resume position, flags for a shown video and a pending start, and
 * listeners. onAttached obtains the shared player, and showCard asks the view to start playing
 * with a retry budget.
 */
package com.jalritor.app.ui.customView.youtube;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;

import javax.inject.Inject;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

public class YoutubeNativePresenter extends FrameViewModel<NativeViewContract> {

    @Inject
    AnalyticsManager tracker;
    @Inject
    AppPreferences settings;
    /**
     * Obtained lazily in onAttached; inside a BaseVideoActivity it is the activity's shared
     * instance.
     */
    YoutubeView player;
    Callback callback;
    /**
     * Resume position passed to cueVideo; it is set from the paused player and reset to 0 on
     * attach or dismissal.
     */
    float seekMillis;
    boolean isVideoShown;
    YoutubeNativeView.ShownListener cardListener;
    Feed historyDao;
    String hashId;
    /**
     * While set, this blocks startPlayback from starting a second attempt; initBinding on the view
     * clears it.
     */
    boolean isPending;
    boolean autoPlay;

    YoutubeNativePresenter(NativeViewContract view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (player == null) {
            player = YoutubeView.obtain(context);
        }
        seekMillis = 0.0f;
    }

    /**
     * Reads the live player position, unlike the seekMillis field, and gives 0 when no player
     * exists.
     */
    public float getSeekMillis() {
        return player != null ? player.getCurrentSeekTimeMillis() : 0.0f;
    }

    public Feed getHistoryDao() {
        return historyDao;
    }

    public float getDurationMillis() {
        return player != null ? player.getVideoDurationMillis() : 0.0f;
    }

    public YoutubeNativeView.ShownListener getCardListener() {
        return cardListener;
    }

    public YoutubeView getPlayer() {
        return player;
    }

    public boolean isVideoShown() {
        return isVideoShown;
    }

    public void showCard() {
        tracker.trackVideoButtonClickedWithScreen("card");
        // 10 is the number of 50 ms retries the view makes while the player is not yet
        // initialized.
        model.playAt(10, true);
    }

    public void setHistoryDao(Feed dao) {
        historyDao = dao;
    }

    public void setSeekMillis(float seekMillis) {
        this.seekMillis = seekMillis;
    }

    public void onSelected(YoutubeNativeView.ShownListener listener) {
        this.cardListener = listener;
    }

    public void setHashId(String hashId) {
        this.hashId = hashId;
    }

    public interface Callback {
        void call();

    }
}
