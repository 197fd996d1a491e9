/*
 * Animator listener that sends a single back press to the intro fragment's activity when an
 * animation finishes or is cancelled.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackPressOnEndListener extends AnimatorListenerAdapter {
    final PugmarkIntroFragment fragment;
    private boolean cancelled;

    BackPressOnEndListener(PugmarkIntroFragment pugmarkIntroFragment) {
        this.fragment = pugmarkIntroFragment;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled AnimatorSet also calls onAnimationEnd afterwards; handling the end here and
        // then raising the flag makes that later call return early, so only one back press is
        // sent.
        onAnimationEnd(animator);
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (cancelled) {
            cancelled = false;
            return;
        }
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
