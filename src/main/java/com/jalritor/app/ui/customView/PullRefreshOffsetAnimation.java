package com.jalritor.app.ui.customView;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class PullRefreshOffsetAnimation extends Animation {
    final PullRefreshLayout refreshLayout;

    PullRefreshOffsetAnimation(PullRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Moves the target from startOffset toward minOffset as interpolatedTime goes from 0 to 1. For
     * example, start 200, min 50 and time 0.5 give 125. If startOffset is at or below minOffset,
     * the target is minOffset from the first frame.
     */
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        //target offset
        int targetOffset = refreshLayout.minOffset;

        //if start offset is greater than min offset
        if (refreshLayout.startOffset > refreshLayout.minOffset) {
            //target offset adjusted between start & min offset
            targetOffset = refreshLayout.startOffset + (int) ((refreshLayout.minOffset - refreshLayout.startOffset) * interpolatedTime);
        }

        //delta by which actual offset would be changed
        int offsetDelta = targetOffset - refreshLayout.targetView.getTop();
        int currentTop = refreshLayout.targetView.getTop();

        //keep the target view from moving above the top
        if (currentTop + offsetDelta < 0) {
            // Clamps so the view's top never goes above 0. For example, top 30 with delta -50
            // becomes -30.
            offsetDelta = 0 - currentTop;
        }

        //apply the offset change
        refreshLayout.zoomViewXnY(offsetDelta, true);
    }
}
