/*
 * Sets the layout's animating flag, then passes the target's current top and targetOffset to
 * animateOffsetToCorrectPosition.
 */
package com.jalritor.app.ui.customView;

class ScrollToTopRunnable implements Runnable {
    final PullRefreshLayout layout;

    ScrollToTopRunnable(PullRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.animating = true;
        layout.animateOffsetToCorrectPosition(layout.target.getTop(), layout.targetOffset);
    }
}
