/*
 * Reacts to playback events of the shared YouTube player on behalf of a YoutubeNativeView,
 * updating the view's presenter state, analytics and listeners.
 */
package com.jalritor.app.ui.customView.youtube;

import com.jalritor.app.ui.activities.VideoPresenter;

class NativeCardListener implements YoutubeNativeView.CardEventListener {

    final YoutubeNativeView view;

    NativeCardListener(YoutubeNativeView view1) {
        this.view = view1;
    }

    @Override
    public void onShowing(int playItemIndex) {
        view.viewModel.isPending = true;
        if (view.viewModel.getCardListener() != null)
            view.viewModel.getCardListener().onShown();
        // playVideo on YoutubeView mutes the player, so this applies the mute preference when the
        // card starts.
        if (view.viewModel.settings.isMuteVideoPreference()) {
            view.viewModel.player.playVideo();
        }
        view.viewModel.tracker.trackVideoStarted(view.viewModel.hashId, view.viewModel.autoPlay, "card", playItemIndex);
    }

    @Override
    public void onDismissed() {
        view.close(true);
        // close has just saved the paused position into seekMillis; resetting it to 0 makes the
        // next showing start from the beginning.
        view.viewModel.seekMillis = 0;
        view.viewModel.isVideoShown = false;
    }

    @Override
    public void onClick() {
        try {
            view.close(true);
            view.viewModel.tracker.trackVideoButtonClicked();
            // close above has updated seekMillis, so the launched screen resumes where the card
            // paused; any failure to launch is swallowed.
            VideoPresenter.launch(view.getContext(), view.viewModel.getHistoryDao(), view.viewModel.seekMillis, view.viewModel.getPlayer());
        } catch (Exception e) {
            // ignored
        }
        view.viewModel.isVideoShown = false;
    }
}
