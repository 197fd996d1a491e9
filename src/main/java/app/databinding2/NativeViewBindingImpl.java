/*
 * Maps a LinearLayout root and one CustomNativeView child into the base binding and accepts a
 * NativePresenter under variable id 3. No view property depends on the presenter, so
 * executeBindings only clears mDirtyFlags and the binding does no view work after construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.CustomNativeView;
import com.jalritor.app.ui.customView.NativePresenter;

public class NativeViewBindingImpl extends NativeViewBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Slot 1 is found by id; slot 0, the root, is found by its binding tag, giving the array
        // size of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.native_root_view, 1);
    }

    public NativeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setNativeViewModel((NativePresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all a pass does here, and it is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private NativeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CustomNativeView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the presenter: it neither registers it in observer slot 0 nor marks any flag or
     * requests a rebind.
     */
    public void setNativeViewModel(NativePresenter NativeViewModel) {
        this.mNativeViewModel = NativeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeNativeViewModel((NativePresenter) object, fieldId);
    }

    /**
     * Only field id 0 sets bit 1; other ids return false so the change is treated as not affecting
     * this binding.
     */
    private boolean onChangeNativeViewModel(NativePresenter NativeViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
