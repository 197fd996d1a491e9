/*
 * Shows HomeActivity's floating toolbar when an animation starts, so the toolbar is visible for
 * the whole animation that reveals it.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeOverlayShowListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeOverlayShowListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.binding.fabBinding.toolbar.setVisibility(View.VISIBLE);
    }
}
