/*
 * Base view model for BindingLinearLayout, adding nothing beyond BaseViewModel.
 */
package app.ui.base;

import android.content.Context;

public abstract class LinearViewModel<N> extends BaseViewModel<N> {

    public LinearViewModel(N n, Context context) {
        super(n, context);
    }
}
