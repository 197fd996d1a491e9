package com.jalritor.app.ui.customView.cards;

import com.google.android.gms.ads.VideoController;

class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    final DfpFullscreenVideoCardPresenter holder;

    VideoEndCallback(final DfpFullscreenVideoCardPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void onVideoEnd() {
        // Marks the ad item's card as read once its video plays to the end.
        super.onVideoEnd();
        holder.viewModel.adItem.getAd().setRead(true);
    }
}
