/*
 * Custom layout showing one video opinion. bindVideo fills the embedded player's view model and
 * the author row, picks icons for minimized or full mode, then asks the presenter to apply the
 * stored mute state. The presenter calls back through notifyVideoEvent, setMuted and hideOverlay.
 * The host drives playback through updateVideoState, playVideo, stopVideo and releasePlayer.
 * Listeners must be set before bindVideo, since it copies eventsListener into the player.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;
import android.view.View;

import app.callbacks.ResultCallback;
import app.databinding2.VideoOpinionBindingBase;
import app.ui.base.BindingRelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.database.dao.Profile;
import com.jalritor.app.database.dao.VideoOpinion;
import com.jalritor.app.utils.ColorUtils;

public class VideoOpinionView extends BindingRelativeLayout<VideoOpinionBindingBase, VideoOpinionPresenter> implements VideoOpinionView2 {

    String videoId;
    String videoUrl;
    /**
     * 1 when bound minimized, else 0; passed to analytics.
     */
    int minimized;

    public VideoOpinionView(Context context) {
        super(context);
    }

    public void bindVideo(VideoOpinion video, String videoId, boolean minimized) {
        binding.gifPlayer.getViewModel().title = video.getComment();
        binding.gifPlayer.getViewModel().subtitle = video.getTitle();
        binding.gifPlayer.getViewModel().dialog = viewModel.eventsListener;
        binding.gifPlayer.getViewModel().visible = !minimized;
        // videoUrl comes from the author field and is the value later sent to the events listener
        // and to analytics.
        this.videoUrl = video.getAuthor();
        this.videoId = videoId;
        this.minimized = minimized ? 1 : 0;
        if (minimized) {
            binding.avatarImage.setVisibility(View.VISIBLE);
            binding.muteIcon.setImageResource(R.drawable.minimize);
        } else {
            binding.avatarImage.setVisibility(View.GONE);
            binding.muteIcon.setImageResource(R.drawable.maximize);
        }

        Profile profile = video.getVideo();
        if (profile != null) {
            // Without a profile the author row is left unchanged.
            binding.authorView.setAuthor(profile, videoId, minimized ? 1 : 0);
        }
        binding.gifPlayer.showCover();
        // Runs last so the mute icon and tracking use the videoUrl, videoId and minimized just
        // stored.
        viewModel.refreshMute();
    }

    @Override
    public void notifyVideoEvent() {
        if (viewModel.eventsListener != null) {
            // Hands the stored videoUrl to the listener's onError callback.
            viewModel.eventsListener.onError(videoUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_video;
    }

    public void releasePlayer() {
        binding.gifPlayer.releasePlayer();
    }

    public void playVideo() {
        binding.gifPlayer.setupSurface(true);
    }

    public void stopVideo() {
        binding.gifPlayer.pausePlayback();
    }

    public void setVideoActionsListener(VideoActionsListener listener) {
        viewModel.actionsListener = listener;
    }

    public void setVideoEventsListener(ResultCallback listener) {
        viewModel.eventsListener = listener;
    }

    @Override
    public VideoOpinionPresenter createViewModel() {
        return new VideoOpinionPresenter(this, getContext());
    }

    public void updateVideoState(boolean visible, boolean notifyState, boolean autoPlay) {

        // Returns quietly when the player view is absent.
        if (binding.gifPlayer == null) {
            return;
        }

        if (notifyState) {
            binding.gifPlayer.getViewModel().onStateChanged(visible);
        }

        // Visible sets the surface up, starting playback only if autoPlay is true; hidden pauses
        // without releasing.
        if (visible) {
            binding.gifPlayer.setupSurface(autoPlay);
        } else {
            binding.gifPlayer.pausePlayback();
        }
    }

    @Override
    public void setMuted(boolean mute, boolean notify) {
        binding.gifPlayer.onStateChanged(mute);
        if (notify) {
            ColorUtils.pulse(binding.fullscreenIcon);
        }
        if (mute) {
            binding.fullscreenIcon.setImageResource(R.drawable.ic_off_volume);
        } else {
            binding.fullscreenIcon.setImageResource(R.drawable.ic_on_volume);
        }
        // Tracked on every call, including the silent one from refreshMute with notify false.
        viewModel.analytics.trackMuteTapped(mute ? 1 : 0, videoUrl, videoId, minimized);
    }

    @Override
    public void hideOverlay() {
        ColorUtils.pulse(binding.muteIcon);
    }
}
