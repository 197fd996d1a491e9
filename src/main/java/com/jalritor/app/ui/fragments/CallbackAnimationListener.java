/*
 * Runs the given callback when the animation ends or is cancelled. FullStoryPugmarkFragment chains
 * its intro steps with this class and removes a set's listeners through resetAnimator before
 * cancelling it.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.pager.callback.Callback;

class CallbackAnimationListener
        extends AnimatorListenerAdapter {
    final Callback callback;
    final FullStoryPugmarkFragment fragment;

    CallbackAnimationListener(FullStoryPugmarkFragment fragment,
                              Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onCallback();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.onAnimationEnd(animation);
    }
}
