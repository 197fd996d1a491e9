/*
 * Forwards raw motion events, and also per-pointer coordinates together with their pointer index.
 */
package app.callbacks;

import android.view.MotionEvent;

public interface TouchEventListener {

    void onTouchEvent(MotionEvent event);

    void onTouchPoint(MotionEvent event, int pointerIndex, float x, float y);
}
