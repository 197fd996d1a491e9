/*
 * Animator listener that sets the MyGifVideoPlayer's image overlay to GONE when the animation it
 * is attached to finishes.
 */
package com.jalritor.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class VideoHideAnimatorListener extends AnimatorListenerAdapter {
    final MyGifVideoPlayer player;

    VideoHideAnimatorListener(MyGifVideoPlayer myGifVideoPlayer) {
        player = myGifVideoPlayer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE also frees the overlay's layout space, unlike INVISIBLE.
        player.binding.imageOverlay.setVisibility(View.GONE);

    }


}
