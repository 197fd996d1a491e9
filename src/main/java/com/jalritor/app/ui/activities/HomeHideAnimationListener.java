/*
 * Sets HomeActivity's bottom bar root to GONE when the animation ends, so it takes no layout space
 * once the animation finishes.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeHideAnimationListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeHideAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.bottomBarBinding.root.setVisibility(View.GONE);
    }
}
