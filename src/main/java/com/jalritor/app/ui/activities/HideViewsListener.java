/*
 * When an animation ends, hides the left image, footer and right image of the opinions screen's
 * recycler binding.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding2.AbstractRecyclerBinding2;

class HideViewsListener extends AnimatorListenerAdapter {
    final MyOpinionsActivity activity;

    HideViewsListener(MyOpinionsActivity myOpinionsActivity) {
        activity = myOpinionsActivity;
    }

    /**
     * Views go GONE only at the end, so they stay visible while the animation runs; a cancelled
     * animation also reaches onAnimationEnd. The binding must be an AbstractRecyclerBinding2 or
     * the cast throws.
     */
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ((AbstractRecyclerBinding2) activity.binding).leftImage.setVisibility(View.GONE);
        ((AbstractRecyclerBinding2) activity.binding).footerView.setVisibility(View.GONE);
        ((AbstractRecyclerBinding2) activity.binding).rightImage.setVisibility(View.GONE);
    }
}
