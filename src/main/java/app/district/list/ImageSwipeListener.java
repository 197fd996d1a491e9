/*
 * Fades the slider's overlay while a page is dragged vertically, and restores it when the touch
 * event arrives.
 */
package app.district.list;

import android.view.MotionEvent;

import app.callbacks.TouchEventListener;

class ImageSwipeListener implements TouchEventListener {
    final ImageSliderAdapter slider;
    ImageSwipeListener(ImageSliderAdapter slider) {
        this.slider = slider;
    }

    @Override
    public void onTouchPoint(MotionEvent event, int swipeState, float x_cord, float y_cord) {
        slider.activity.animateOverlay(0.0f);
        float alpha = 0;
        float absCoord = Math.abs(y_cord);
        // State 1 divides by the high threshold and state 0 by the low one; any other state leaves
        // alpha at 0. With a high threshold of 1440 and y at 720, alpha is 0.5.
        if (swipeState == 1) {
            alpha = 1 - (absCoord / slider.swipeThresholdHigh);
        } else if (swipeState == 0) {
            alpha = 1 - (absCoord / slider.swipeThresholdLow);
        }
        float sign = Math.signum(alpha);
        // A positive alpha is halved, so 0.5 becomes 0.25. A zero or negative alpha is doubled, so
        // a drag of 2880 at threshold 1440 gives -1, then -2.
        if (sign > 0) {
            alpha = alpha / 2;
        } else {
            alpha = alpha * 2;
        }
        slider.activity.setOverlayAlpha(alpha);
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        slider.activity.setOverlayAlpha(1.0f);
    }
}
