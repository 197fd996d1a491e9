package com.jalritor.app.ui.customView;

import android.view.ViewTreeObserver;

class ShimmerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ShimmerFrameLayout shimmerLayout;

    ShimmerLayoutListener(ShimmerFrameLayout shimmerFrameLayout) {
        this.shimmerLayout = shimmerFrameLayout;
    }

    @Override
    public void onGlobalLayout() {
        // Read before reset, which may change it. The animation restarts if it was running or
        // autoStart is set.
        boolean showing = shimmerLayout.running;
        shimmerLayout.reset();
        if (shimmerLayout.autoStart || showing) {
            //restart the animation if it was running or auto start is enabled
            shimmerLayout.startAnimation();
        }
    }
}
