/*
 * Runs a Callback each time the animator it is attached to reports an animation end; it never
 * removes itself from that animator.
 */
package com.jalritor.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.pager.callback.Callback;

final class EndCallbackListener extends AnimatorListenerAdapter {
    final Callback callback;

    EndCallbackListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onCallback();
    }
}
