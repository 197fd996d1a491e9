/*
 * Routes each touch event the view receives through one GestureDetector, which is built once in
 * the constructor and tracks state across the events of a gesture. Only a confirmed single tap
 * reaches the callbacks.
 */
package lib.app.core.ui.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.callbacks.ActionCallbacks;
import app.lib.core.ui.state.ViewState;

/**
 * Touch listener for the image slider's root view. A single tap is reported as onRetry, which
 * toggles the slider's overlay.
 */
public class SliderTouchListener implements ViewState {

    private final GestureDetector detector;

    public SliderTouchListener(Context context, final ActionCallbacks callbacks) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                callbacks.onRetry();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
