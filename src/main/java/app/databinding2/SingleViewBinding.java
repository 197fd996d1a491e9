/*
 * Base type for bindings whose layouts need no typed view fields; it only forwards its arguments
 * to ViewDataBinding.
 */
package app.databinding2;

public abstract class SingleViewBinding extends androidx.databinding.ViewDataBinding {

    protected SingleViewBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
