/*
 * Hides HomeActivity's floating toolbar when an animation ends, so it stays shown for the whole
 * run and is removed from layout afterwards.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeOverlayHideListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeOverlayHideListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.fabBinding.toolbar.setVisibility(View.GONE);
    }
}
