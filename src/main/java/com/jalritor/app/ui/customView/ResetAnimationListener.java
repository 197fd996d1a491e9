/*
 * When its animation ends, clears the layout's animating flag, which the scroll runnables set.
 */
package com.jalritor.app.ui.customView;

import android.view.animation.Animation;

class ResetAnimationListener extends PullRefreshLayout.BaseAnimationListener {
    final PullRefreshLayout layout;

    ResetAnimationListener(PullRefreshLayout layout) {
        // Qualified super call for the inner base listener.
        layout.super();
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.animating = false;
    }
}
