package com.jalritor.app.ui.customView.youtube;

/**
 * onYouTubePlayerMuted() saves the mute-video preference as on and onYouTubePlayerUnmuted() saves
 * it as off, through the presenter's injected preferences.
 */
class YoutubeControlListener implements com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerMuteListener {
    final YoutubeView view;

    YoutubeControlListener(YoutubeView view) {
        this.view = view;

    }


    @Override
    public void onYouTubePlayerMuted() {
        ((YoutubePresenter) view.viewModel).player.setMuteVideoPreference(true);
    }

    @Override
    public void onYouTubePlayerUnmuted() {
        ((YoutubePresenter) view.viewModel).player.setMuteVideoPreference(false);
    }
}
