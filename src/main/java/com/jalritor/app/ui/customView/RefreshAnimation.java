/*
 * Animation that moves the pull-to-refresh view toward the layout's target offset by shifting it
 * through PullRefreshLayout.setRefreshOffset on each frame.
 */
package com.jalritor.app.ui.customView;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class RefreshAnimation extends Animation {
    final PullRefreshLayout layout;

    RefreshAnimation(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // When start and target differ, the top is interpolated. For example, start 0, target 100
        // and time 0.5 give 50.
        int targetTop = layout.targetOffset;
        if (layout.startOffset != layout.targetOffset) {
            targetTop = layout.startOffset + (int) ((layout.targetOffset - layout.startOffset) * interpolatedTime);
        }
        // The offset is relative to the view's current top, because setRefreshOffset shifts the
        // view rather than placing it.
        int offset = targetTop - layout.refreshView.getTop();
        final int currentTop = layout.refreshView.getTop();
        // The view is clamped so its top never goes above 0. For example, top 30 and target -10
        // give offset -40, which is clamped to -30 and leaves the top at 0.
        if (offset + currentTop < 0) {
            offset = 0 - currentTop;
        }
        PullRefreshLayout.setRefreshOffset(layout, offset, true);
    }
}
