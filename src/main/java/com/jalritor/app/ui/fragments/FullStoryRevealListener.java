/*
 * Completes the pugmark reveal. On end or cancel it sets the fragment's state to 2, removes the
 * current set's listeners, hides headerContainer at zero alpha and starts the intro loop.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FullStoryRevealListener
        extends AnimatorListenerAdapter {
    final FullStoryPugmarkFragment fragment;

    FullStoryRevealListener(FullStoryPugmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.state = 2;
        fragment.currentAnimator.removeAllListeners();
        fragment.binding.headerContainer.setAlpha(0f);
        fragment.binding.headerContainer.setVisibility(View.GONE);
        fragment.animateIntro();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.onAnimationEnd(animation);
    }

}
