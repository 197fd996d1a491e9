/*
 * Animator listener that hides the startRecord view of the given UserRecordActivity's binding with
 * GONE when an animation ends, so the view no longer takes layout space.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnEndListener extends AnimatorListenerAdapter {

    final UserRecordActivity activity;

    HideOnEndListener(UserRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.binding.startRecord.setVisibility(View.GONE);
    }
}
