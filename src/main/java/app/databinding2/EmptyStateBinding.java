/*
 * Holds the two views of an empty-state layout, a RelativeLayout container and its TextView, as
 * public final fields that the constructor sets once; it declares no bound variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView emptyText;

    protected EmptyStateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout container, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyText = emptyText;
    }
}
