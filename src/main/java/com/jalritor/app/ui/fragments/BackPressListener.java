/*
 * Sends a back press to the fragment's activity when the fade-out stops, if an activity is still
 * attached. A cancel sends the back press at once and sets cancelled. The end callback Android
 * delivers after a cancel is then skipped and resets the flag, so only one back press is sent.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class BackPressListener
        extends AnimatorListenerAdapter {
    final FullStoryPugmarkFragment fragment;
    private boolean cancelled;

    BackPressListener(FullStoryPugmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            cancelled = false;
            return;
        }
        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.onAnimationEnd(animation);
        cancelled = true;
    }
}
