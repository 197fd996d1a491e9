/*
 * Base view model for BindingHorizontalScrollView, adding nothing beyond BaseViewModel.
 */
package app.ui.base;

import android.content.Context;

public abstract class ScrollViewModel<N> extends BaseViewModel<N> {

    public ScrollViewModel(N n, Context context) {
        super(n, context);
    }
}
