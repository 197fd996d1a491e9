package app.lib.core.ui.state;

import android.view.View;

/**
 * Touch handling state a screen keeps for one of its views; it is set on that view as its touch
 * listener.
 */
public interface ViewState extends View.OnTouchListener {
}
