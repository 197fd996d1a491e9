/*
 * Animator listener that sets the gallery activity's recycler view to GONE when the animation
 * ends, after the superclass callback runs.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FullScreenVideoHideListener extends AnimatorListenerAdapter {

    final FullScreenVideoGalleryActivity activity;

    FullScreenVideoHideListener(FullScreenVideoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.binding.recyclerView.setVisibility(View.GONE);
    }
}
