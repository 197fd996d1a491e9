/*
 * Finishes the intro fade-in: on end or cancel it sets introState to 2, hides the first label
 * layout (alpha 0, GONE) and starts the fragment's looping swipe animation.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.databinding2.SwipeCardBinding;

class IntroAnimationEndListener extends AnimatorListenerAdapter {
    final PugmarkIntroFragment fragment;

    IntroAnimationEndListener(PugmarkIntroFragment pugmarkIntroFragment) {
        this.fragment = pugmarkIntroFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        onAnimationEnd(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ((PugmarkViewModel) this.fragment.viewModel).introState = 2;
        // Detaches this listener from the finished set so it cannot start the loop a second time.
        this.fragment.animatorSet.removeAllListeners();
        ((SwipeCardBinding) this.fragment.binding).layoutA.setAlpha(0.0f);
        ((SwipeCardBinding) this.fragment.binding).layoutA.setVisibility(8);
        this.fragment.startLoopAnimation();
    }
}
