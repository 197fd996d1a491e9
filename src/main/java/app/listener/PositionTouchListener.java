/*
 * Forwards touch events with the position captured at construction. The callback's return tells
 * Android whether the touch was consumed, so returning true stops further handling.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Binds a touch event to an integer position.
 */
public final class PositionTouchListener implements View.OnTouchListener {

	final int position;
	final TouchCallback owner;

	public PositionTouchListener(TouchCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.onItemTouch(position, v, event);
	}

	public interface TouchCallback {

		boolean onItemTouch(int position, View v, MotionEvent event);
	}
}
