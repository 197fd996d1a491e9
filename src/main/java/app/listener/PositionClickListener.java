/*
 * Forwards a view click to a callback along with the position captured when the listener was
 * built. That position never changes afterwards.
 */
package app.listener;

import android.view.View;

/**
 * Binds a click event to an integer position.
 */
public final class PositionClickListener implements View.OnClickListener {

	final int position;
	final ClickCallback owner;

	public PositionClickListener(ClickCallback owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.onItemClick(position, v);
	}

	public interface ClickCallback {

		void onItemClick(int position, View v);
	}
}
