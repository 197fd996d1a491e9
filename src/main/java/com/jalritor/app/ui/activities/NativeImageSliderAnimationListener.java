/*
 * Animator listener for NativeImageSliderActivity that shows or hides the next-image, caption and
 * count views around an animation, chosen by the target alpha it was built with.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class NativeImageSliderAnimationListener extends AnimatorListenerAdapter {

    final NativeImageSliderActivity activity;
    final float targetAlpha;

    NativeImageSliderAnimationListener(NativeImageSliderActivity activity, float targetAlpha) {
        this.activity = activity;
        this.targetAlpha = targetAlpha;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A target of 1 hides the three views once the animation finishes.
        if (targetAlpha == 1) {
            activity.binding.nextImage.setVisibility(View.GONE);
            activity.binding.captionText.setVisibility(View.GONE);
            activity.binding.countText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // A target of 0 shows them before it starts, so they are visible for the whole animation;
        // any other target changes nothing.
        if (targetAlpha == 0) {
            activity.binding.nextImage.setVisibility(View.VISIBLE);
            activity.binding.captionText.setVisibility(View.VISIBLE);
            activity.binding.countText.setVisibility(View.VISIBLE);
        }
    }
}
