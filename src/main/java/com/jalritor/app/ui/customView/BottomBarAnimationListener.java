/*
 * Reacts to the bottom bar's hide animation. At start it tells the card activity that the bar is
 * hidden. At end it removes the social action view from layout and restores the poll view to full
 * opacity.
 */
package com.jalritor.app.ui.customView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarAnimationListener extends AnimatorListenerAdapter {
    final BottomBarView view;

    BottomBarAnimationListener(BottomBarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.socialActionView.setVisibility(View.GONE);
        view.pollView.setAlpha(1.0f);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.cardActivity.onBottomBarHidden();
    }
}
