/*
 * Wraps the YouTube library player view and shares it across the cards of one activity. loadVideo
 * must run first: it stores the video id, waits for the library player, keeps it as
 * controlListener, installs the default controls once and cues or plays the video, and it
 * registers the listeners that report state and position back into the presenter. Later calls such
 * as cueVideo and pauseAndGetSeekMillis act only after that player has been captured. Position and
 * duration are read from values that YoutubePlayerListener keeps up to date.
 */
package com.jalritor.app.ui.customView.youtube;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerMuteListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

import app.databinding2.AbstractYoutubeBinding;
import app.ui.base.BindingFrameLayout;

public class YoutubeView extends BindingFrameLayout<AbstractYoutubeBinding, YoutubePresenter> implements YoutubeContainer {

    /**
     * Told whenever this view mutes or unmutes the player; set by loadVideo.
     */
    private YouTubePlayerMuteListener muteListener;

    public YoutubeView(Context context) {
        super(context);
    }

    public YoutubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YoutubeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static YoutubeView obtain(Context context) {
        // A BaseVideoActivity keeps one instance, created on first request, so every card in it
        // reuses the same player; any other context gets a new view on each call.
        if (context instanceof BaseVideoActivity) {
            BaseVideoActivity activity = (BaseVideoActivity) context;
            YoutubeView youtubeView = activity.getYoutubeView();
            if (youtubeView != null) {
                return youtubeView;
            } else {
                youtubeView = new YoutubeView(context);
                activity.setYoutubeView(youtubeView);
                return youtubeView;
            }
        }
        return new YoutubeView(context);
    }

    @Override
    protected void afterInit() {
        // Either way, paused ends up true after init.
        if (viewModel.paused)
            return;
        viewModel.paused = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.youtube_player_view;
    }

    /**
     * Unmutes the player.
     */
    public void initBinding() {
        // The mute change waits until the library player is ready, but the listener is told at
        // once.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::unMute);
        if (muteListener != null) {
            muteListener.onYouTubePlayerUnmuted();
        }
    }

    /**
     * Mutes the player.
     */
    public void playVideo() {
        binding.youtubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::mute);
        if (muteListener != null) {
            muteListener.onYouTubePlayerMuted();
        }
    }

    @Override
    public YoutubePresenter createViewModel() {
        return new YoutubePresenter(this, getContext());
    }

    public float getCurrentSeekTimeMillis() {
        // startX is the last position YoutubePlayerListener got from onCurrentSecond.
        return viewModel.startX;
    }

    public float getVideoDurationMillis() {
        // startY is the duration from onVideoDuration.
        return viewModel.startY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void releasePlayer() {
        binding.youtubePlayerView.release();
    }

    public float pauseAndGetSeekMillis() {
        // Pausing needs a captured player; without one, the last known position is still returned.
        if (viewModel.controlListener != null) {
            viewModel.controlListener.pause();
        }
        return viewModel.startX;
    }

    public void loadVideo(String videoId, boolean autoPlay, float startSeconds) {
        viewModel.mediaId = videoId;

        // This runs once the library player is ready, possibly after loadVideo returns, so
        // initialized and controlListener may be set later than the listeners below.
        binding.youtubePlayerView.getYouTubePlayerWhenReady(mYouTubePlayer -> {
            // The first ready player gets the library's controls, whose full-screen button
            // reaches YoutubeViewListener.
            if (viewModel.controlListener == null) {
                binding.youtubePlayerView.setCustomPlayerUi(new DefaultPlayerUiController(binding.youtubePlayerView, mYouTubePlayer).getRootView());
            }
            viewModel.controlListener = mYouTubePlayer;
            // Cueing shows the video at startSeconds without playing; loading starts playback.
            if (!autoPlay) {
                mYouTubePlayer.cueVideo(viewModel.mediaId, startSeconds);
            } else {
                mYouTubePlayer.loadVideo(viewModel.mediaId, startSeconds);
            }
            viewModel.initialized = true;
        });

        // YoutubePlayerListener writes position, duration, state and readiness back into the
        // presenter.
        binding.youtubePlayerView.addYouTubePlayerListener(new YoutubePlayerListener(this));
        binding.youtubePlayerView.addFullScreenListener(new YoutubeViewListener(this));
        // Mute and unmute calls on this view are reported to this listener from now on.
        muteListener = new YoutubeControlListener(this);
    }

    public void cueVideo(String videoId, float seekMillis) {
        viewModel.mediaId = videoId;
        // Without a captured player or with an empty id, only the id is stored; otherwise the
        // library's loadVideo plays from seekMillis rather than just cueing.
        if (viewModel.controlListener != null && !TextUtils.isEmpty(videoId)) {
            viewModel.controlListener.loadVideo(videoId, seekMillis);
            if (viewModel.player.isMuteVideoPreference()) {
                playVideo();
            }
        }
    }

}
