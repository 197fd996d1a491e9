/*
 * Handles taps on a slider page. A double tap and a confirmed single tap both toggle the hosting
 * activity's overlay, and the single tap also sets it fully opaque.
 */
package app.district.list;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    final ImageSliderAdapter slider;
    ImageDoubleTapListener(ImageSliderAdapter slider) {
        this.slider = slider;
    }
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        slider.activity.toggleOverlay();
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Returning false leaves the individual events inside a double tap unconsumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        slider.activity.toggleOverlay();
        slider.activity.setOverlayAlpha(1.0f);
        return true;
    }
}
