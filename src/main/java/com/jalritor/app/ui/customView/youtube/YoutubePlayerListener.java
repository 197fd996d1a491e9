/*
 * Forwards events from the YouTube library to the YoutubeView's presenter. It records readiness,
 * the latest position and duration in seconds, and the last player state, and tells the card's
 * listener when playback starts or ends.
 */
package com.jalritor.app.ui.customView.youtube;

import com.jalritor.app.utils.CrashLogger;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

class YoutubePlayerListener extends AbstractYouTubePlayerListener {

    final YoutubeView view;

    YoutubePlayerListener(YoutubeView view1) {
        this.view = view1;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        super.onStateChange(youTubePlayer, state);
        // Only a start that does not come from PAUSED counts as showing, so resuming after a pause
        // does not fire onShowing again.
        if (state == PlayerState.PLAYING && view.viewModel.gestureListener != PlayerState.PAUSED && view.viewModel.nativeListener != null) {
            view.viewModel.nativeListener.onShowing(0);

        } else if (state == PlayerState.ENDED && view.viewModel.nativeListener != null) {
            view.viewModel.nativeListener.onDismissed();
        }
        // Saved after the checks so the next change compares against this state.
        view.viewModel.gestureListener = state;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        super.onReady(youTubePlayer);
        view.viewModel.initialized = true;
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youtubePlayer, float seconds) {
        super.onCurrentSecond(youtubePlayer, seconds);
        // Raw seconds from the library; YoutubeView returns this as its seek position.
        view.viewModel.startX = seconds;
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float virtualPlayerDuration) {
        super.onVideoDuration(youTubePlayer, virtualPlayerDuration);
        view.viewModel.startY = virtualPlayerDuration;
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, PlayerError error) {
        super.onError(youTubePlayer, error);
        // Clearing the flag makes YoutubeNativeView's playAt treat the player as not ready and
        // retry.
        view.viewModel.initialized = false;
        CrashLogger.logDebug("YoutubeView", "Youtube Initialize failed " + error.name());
    }
}
