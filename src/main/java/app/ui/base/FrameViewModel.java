/*
 * Base view model for BindingFrameLayout that adds an empty onStart hook to BaseViewModel.
 */
package app.ui.base;

import android.content.Context;

public abstract class FrameViewModel<N> extends BaseViewModel<N> {

    public FrameViewModel(N n, Context context) {
        super(n, context);
    }

    public void onStart() {}
}
