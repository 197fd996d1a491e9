/*
 * Holds typed references to a FrameLayout root and the single TextView inside it; the constructor
 * only forwards the root and counts to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final TextView textView;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootFrame, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.textView = textView;
    }
}
