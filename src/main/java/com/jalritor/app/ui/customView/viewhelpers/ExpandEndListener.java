package com.jalritor.app.ui.customView.viewhelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.jalritor.app.ui.customView.cards.ImageCardPresenter;

/**
 * Once the info label has expanded, errorState is cleared so the next animate() collapses it, and
 * the finished set is dropped so that call can start.
 */
class ExpandEndListener extends AnimatorListenerAdapter {
    final InfoIconViewHelper viewHelper;
    final ImageCardPresenter presenter;

    ExpandEndListener(InfoIconViewHelper viewHelper, ImageCardPresenter presenter) {
        this.viewHelper = viewHelper;
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        presenter.errorState.set(false);
        viewHelper.animatorSet = null;
    }
}
