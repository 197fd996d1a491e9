/*
 * When the animation it listens to ends, starts a repeating bounce on the pugmark fragment's
 * actions layout, lifting it slightly and dropping it back.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.BounceInterpolator;

class BounceAnimatorListener extends AnimatorListenerAdapter {

    final PugmarkFragment fragment;

    BounceAnimatorListener(PugmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Read at animation end, once the layout is measured; the peak lift is 5% of it, so a 200
        // px layout rises 10 px.
        float actionsLayoutHeight = fragment.binding.actionsLayout.getMeasuredHeight();
        ObjectAnimator bounceAnimation =
                ObjectAnimator.ofFloat(fragment.binding.actionsLayout, "translationY",
                        0.0f, -actionsLayoutHeight * 0.05f, 0);

        bounceAnimation.setInterpolator(new BounceInterpolator());
        bounceAnimation.setDuration(800);
        bounceAnimation.setRepeatMode(ValueAnimator.RESTART);
        // Five repeats plus the first run give six 800 ms bounces.
        bounceAnimation.setRepeatCount(5);
        bounceAnimation.start();
    }
}
