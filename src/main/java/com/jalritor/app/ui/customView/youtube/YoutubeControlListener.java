package com.jalritor.app.ui.customView.youtube;

/**
 * c() saves the mute-video preference as on and d() saves it as off, through the presenter's
 * injected preferences.
 */
class YoutubeControlListener implements d.d.a.a.a.a.e_2 {
    final YoutubeView view;

    YoutubeControlListener(YoutubeView view) {
        this.view = view;

    }


    @Override
    public void c() {
        ((YoutubePresenter) view.viewModel).player.setMuteVideoPreference(true);
    }

    @Override
    public void d() {
        ((YoutubePresenter) view.viewModel).player.setMuteVideoPreference(false);
    }
}
