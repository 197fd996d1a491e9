/*
 * On animation end, runs the layout's completionCallback first and only then clears its refreshing
 * flag.
 */
package com.jalritor.app.ui.customView;

import android.view.animation.Animation;

class CompleteAnimationListener extends PullRefreshLayout.BaseAnimationListener {
    final PullRefreshLayout layout;

    CompleteAnimationListener(PullRefreshLayout layout) {
        // Qualified super call: the base listener is an inner class of PullRefreshLayout.
        layout.super();
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.completionCallback.run();
        layout.refreshing = false;
    }
}
