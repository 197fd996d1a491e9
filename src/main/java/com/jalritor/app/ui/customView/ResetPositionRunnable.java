/*
 * Moves the layout's target to resetOffset, which is read when the runnable runs rather than when
 * it is created.
 */
package com.jalritor.app.ui.customView;

class ResetPositionRunnable implements Runnable {
    final PullRefreshLayout layout;

    ResetPositionRunnable(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setTargetOffsetTopAndBottom(layout.resetOffset);
    }
}
