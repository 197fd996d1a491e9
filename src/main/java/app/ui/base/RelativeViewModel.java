/*
 * Base view model for BindingRelativeLayout, adding nothing beyond BaseViewModel.
 */
package app.ui.base;

import android.content.Context;

public abstract class RelativeViewModel<N> extends BaseViewModel<N> {

    public RelativeViewModel(N n, Context context) {
        super(n, context);
    }
}
