/*
 * Makes HomeActivity's bottom bar root VISIBLE as soon as the animation starts, so the view is
 * shown for the whole animation rather than only after it.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeShowAnimationListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeShowAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.binding.bottomBarBinding.root.setVisibility(View.VISIBLE);
    }
}
