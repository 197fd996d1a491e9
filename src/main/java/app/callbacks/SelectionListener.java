/*
 * Delivers the District that was chosen to whoever registers for selections.
 */
package app.callbacks;

import app.model.district.District;

public interface SelectionListener {
	void onSelected(District item);
}
