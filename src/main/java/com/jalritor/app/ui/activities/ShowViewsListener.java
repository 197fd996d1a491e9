/*
 * Reverses HideViewsListener when an animation ends: the left image, footer and right image become
 * visible and the title view is hidden.
 */
package com.jalritor.app.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.databinding2.AbstractRecyclerBinding2;

class ShowViewsListener extends AnimatorListenerAdapter {
    final MyOpinionsActivity activity;

    ShowViewsListener(MyOpinionsActivity myOpinionsActivity) {
        activity = myOpinionsActivity;
    }

    /**
     * Runs only at the end, so while the animation plays the title still shows and the other three
     * keep their earlier visibility; a cancelled animation also lands here.
     */
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ((AbstractRecyclerBinding2) activity.binding).leftImage.setVisibility(View.VISIBLE);
        ((AbstractRecyclerBinding2) activity.binding).footerView.setVisibility(View.VISIBLE);
        ((AbstractRecyclerBinding2) activity.binding).rightImage.setVisibility(View.VISIBLE);
        ((AbstractRecyclerBinding2) activity.binding).titleView.setVisibility(View.GONE);
    }
}
