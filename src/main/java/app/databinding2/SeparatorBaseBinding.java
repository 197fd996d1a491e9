/*
 * Abstract binding whose only job is to hold the single separator view that a subclass resolves
 * and passes to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SeparatorBaseBinding extends ViewDataBinding {
    public final android.view.View separatorView;

    protected SeparatorBaseBinding(Object bindingComponent, View root, int localFieldCount, View separatorView) {
        super(bindingComponent, root, localFieldCount);
        this.separatorView = separatorView;
    }
}
