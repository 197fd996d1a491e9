/*
 * Data binding base for a native ad layout with a single view, the backdrop image, which the
 * constructor stores after passing the binding component, root and local field count up.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBinding5 extends ViewDataBinding {

    public final ImageView nativeBackdrop;

    protected NativeAdBinding5(Object _bindingComponent, View _root, int _localFieldCount, ImageView nativeBackdrop
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeBackdrop = nativeBackdrop;
    }

}
