/*
 * Runs one callback when an animation ends or is cancelled; PugmarkIntroFragment uses it to chain
 * the steps of its looping swipe hint.
 */
package com.jalritor.app.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.pager.callback.Callback;

class CallbackAnimatorListener extends AnimatorListenerAdapter {
    final PugmarkIntroFragment fragment;
    final Callback callback;

    CallbackAnimatorListener(PugmarkIntroFragment pugmarkIntroFragment, Callback callback) {
        this.fragment = pugmarkIntroFragment;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Cancel runs the callback too, so an interrupted step still advances the chain.
        this.callback.onCallback();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.callback.onCallback();
    }
}
