/*
 * Forwards a checked change to a callback, together with the list position given at construction.
 */
package app.listener;

import android.widget.CompoundButton;

/**
 * Binds a CompoundButton checked-change event to an integer position.
 */
public final class PositionCheckedListener implements CompoundButton.OnCheckedChangeListener {

	/**
	 * The position is fixed at creation, so a view reused for another position needs a new
	 * listener; otherwise the old index is reported.
	 */
	final int position;
	final CheckedCallback listener;

	public PositionCheckedListener(CheckedCallback listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		listener.onItemChecked(position, buttonView, isChecked);
	}

	public interface CheckedCallback {

		void onItemChecked(int position, CompoundButton v, boolean isChecked);
	}

}
