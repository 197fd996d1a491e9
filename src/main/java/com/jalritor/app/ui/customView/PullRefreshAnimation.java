/*
 * Animation that keeps the PullRefreshLayout it was made for; its applyTransformation override
 * changes nothing in the Transformation it receives.
 */
package com.jalritor.app.ui.customView;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PullRefreshAnimation extends Animation {
    final PullRefreshLayout layout;

    PullRefreshAnimation(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
    }
}
