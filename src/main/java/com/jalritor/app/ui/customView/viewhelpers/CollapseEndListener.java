package com.jalritor.app.ui.customView.viewhelpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the info label has collapsed, the finished set is dropped so the next animate() can expand
 * it again.
 */
class CollapseEndListener extends AnimatorListenerAdapter {
    final InfoIconViewHelper viewHelper;

    CollapseEndListener(InfoIconViewHelper viewHelper) {
        this.viewHelper = viewHelper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        viewHelper.animatorSet = null;
    }
}
