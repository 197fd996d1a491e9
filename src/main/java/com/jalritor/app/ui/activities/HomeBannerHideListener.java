/*
 * Hides HomeActivity's header topics bar once an animation ends, so the bar stays shown while the
 * animation runs and leaves the layout afterwards.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HomeBannerHideListener extends AnimatorListenerAdapter {

    final HomeActivity activity;

    HomeBannerHideListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.binding.headerTopics.setVisibility(View.GONE);
    }
}
