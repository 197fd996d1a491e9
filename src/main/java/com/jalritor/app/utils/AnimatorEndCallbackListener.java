/*
 * Bridges a ViewPropertyAnimator's end event to a Callback: when the animation ends, it clears the
 * animator's listener and then invokes the callback.
 */
package com.jalritor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import app.pager.callback.Callback;

final class AnimatorEndCallbackListener extends AnimatorListenerAdapter {
    final ViewPropertyAnimator animator;
    final Callback callback;

    AnimatorEndCallbackListener(ViewPropertyAnimator animator, Callback callback) {
        this.animator = animator;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing first stops this listener from firing again for later animations started
        // through the same animator.
        animator.setListener(null);
        callback.onCallback();
    }
}
