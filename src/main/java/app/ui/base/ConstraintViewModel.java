/*
 * Base view model for BindingConstraintLayout, adding nothing beyond BaseViewModel.
 */
package app.ui.base;

import android.content.Context;

public abstract class ConstraintViewModel<N> extends BaseViewModel<N> {

    public ConstraintViewModel(N n, Context context) {
        super(n, context);
    }
}
