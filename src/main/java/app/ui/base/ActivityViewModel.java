/*
 * Base view model for activities hosted by BindingActivity. It adds empty hooks for start, stop,
 * activity results, new intents and window focus changes, which BindingActivity forwards and
 * subclasses override as needed.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityViewModel<N> extends BaseViewModel<N> {

    public ActivityViewModel(N n, Context context) {
        super(n, context);
    }

    public void onStart() {}

    public void onStop() {}

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {}

    public void handleNewIntent(Intent intent) {}

    public void handleWindowFocusChanged(boolean hasFocus) {}
}
