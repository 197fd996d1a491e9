/*
 * Forwards a long click with its captured position. The callback's boolean return goes back to
 * Android as whether the long click was consumed.
 */
package app.listener;

import android.view.View;

/**
 * Binds a long click event to an integer position.
 */
public final class PositionLongClickListener implements View.OnLongClickListener {

	final int position;
	final LongClickCallback owner;

	public PositionLongClickListener(LongClickCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		return owner.onItemLongClick(position, v);
	}

	public interface LongClickCallback {

		boolean onItemLongClick(int position, View v);
	}

}
