package com.jalritor.app.ui.customView.youtube;

import com.jalritor.app.utils.CrashLogger;

import d.d.a.a.a.a.a_2;
import d.d.a.a.a.c_2;
import d.d.a.a.a.d_2;
import d.d.a.a.a.e_2;

/**
 * Copies player callbacks into YoutubePresenter state and forwards start and end events to the
 * card listener.
 */
class YoutubePlayerListener extends a_2 {

    final YoutubeView view;

    YoutubePlayerListener(YoutubeView view1) {
        this.view = view1;
    }

    @Override
    public void a(e_2 youTubePlayer, d_2 state) {
        super.a(youTubePlayer, state);
        // gestureListener holds the previous state, so PLAYING right after PAUSED is treated as a
        // resume and not reported as a new showing.
        if (state == d_2.PLAYING && view.viewModel.gestureListener != d_2.PAUSED && view.viewModel.nativeListener != null) {
            view.viewModel.nativeListener.onShowing(0);

        } else if (state == d_2.ENDED && view.viewModel.nativeListener != null) {
            view.viewModel.nativeListener.onDismissed();
        }
        // Must run after the checks above, because they compare against the prior state.
        view.viewModel.gestureListener = state;
    }

    @Override
    public void b(e_2 youTubePlayer) {
        super.b(youTubePlayer);
        view.viewModel.initialized = true;
    }

    @Override
    public void c(e_2 youtubePlayer, float seconds) {
        super.c(youtubePlayer, seconds);
        view.viewModel.startX = seconds;
    }

    @Override
    public void b(e_2 youTubePlayer, float virtualPlayerDuration) {
        super.b(youTubePlayer, virtualPlayerDuration);
        view.viewModel.startY = virtualPlayerDuration;
    }

    @Override
    public void a(e_2 youTubePlayer, c_2 error) {
        super.a(youTubePlayer, error);
        // An error clears initialized. The error name is only logged.
        view.viewModel.initialized = false;
        CrashLogger.logDebug("YoutubeView", "Youtube Initialize failed " + error.name());
    }
}
