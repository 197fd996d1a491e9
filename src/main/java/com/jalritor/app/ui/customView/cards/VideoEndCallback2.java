/*
 * Video lifecycle callback that marks the owning DfpVideoCardView's ad as read through its
 * AdCardPresenter view model when the video ends.
 */
package com.jalritor.app.ui.customView.cards;

import com.google.android.gms.ads.VideoController;

class VideoEndCallback2 extends VideoController.VideoLifecycleCallbacks {
    final DfpVideoCardView owner;

    VideoEndCallback2(DfpVideoCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
        ((AdCardPresenter)owner.viewModel).adHolder.getAd().setRead(true);
    }
}
