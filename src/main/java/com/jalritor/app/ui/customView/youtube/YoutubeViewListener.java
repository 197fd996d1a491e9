/*
 * Forwards the player's full-screen enter and exit events to the presenter's card listener and
 * calls the same onClick for both. When setNativeListener has not supplied a listener, both events
 * are ignored.
 */
package com.jalritor.app.ui.customView.youtube;

class YoutubeViewListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener {
    final YoutubeView view;

    YoutubeViewListener(YoutubeView view) {
        this.view = view;

    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        if (((YoutubePresenter) view.viewModel).nativeListener != null) {
            ((YoutubePresenter) view.viewModel).nativeListener.onClick();
        }
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        if (((YoutubePresenter) view.viewModel).nativeListener != null) {
            ((YoutubePresenter) view.viewModel).nativeListener.onClick();
        }
    }
}
