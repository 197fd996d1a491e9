/*
 * Same steps as ReturnToTopRunnable: sets animating, then calls animateOffsetToStartPosition with
 * the target's current top and targetOffset.
 */
package com.jalritor.app.ui.customView;

class ScrollBackRunnable implements Runnable {
   final PullRefreshLayout layout;

    ScrollBackRunnable(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.animating = true;
        layout.animateOffsetToStartPosition(layout.target.getTop(), layout.targetOffset);
    }
}
