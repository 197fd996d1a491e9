/*
 * Exposes the CustomNativeView of its layout and keeps a NativePresenter field that the concrete
 * subclass assigns in setNativeViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomNativeView;
import com.jalritor.app.ui.customView.NativePresenter;

public abstract class NativeViewBinding extends ViewDataBinding {
    public final CustomNativeView nativeView;
    protected NativePresenter mNativeViewModel;

    protected NativeViewBinding(Object obj, View view, int i, CustomNativeView customNativeView) {
        super(obj, view, i);
        this.nativeView = customNativeView;
    }
}
