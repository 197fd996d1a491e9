/*
 * Makes HomeActivity's header topics bar visible as soon as an animation starts, so the animation
 * is drawn from its first frame.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeBannerShowListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeBannerShowListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.binding.headerTopics.setVisibility(View.VISIBLE);
    }
}
