/*
 * Binds a layout that has several root views, handed in as an array, to a CloseablePresenter
 * without binding any expression to it. The constructor maps views across all roots, tags every
 * root and requests one pass. executeBindings only clears the dirty flags: a whole-object
 * presenter change sets bit 1 and invalidateAll sets bit 2, but neither bit leads to view work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.CloseablePresenter;

public class ToolbarFakeBinding extends ContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Only the toolbar view is found by ID, in slot 2; the constructor reads slots 0 and 1 as
        // two layouts.
        sViewsWithIds.put(R.id.toolbar_fake, 2);
    }

    public ToolbarFakeBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The array form of mapBindings searches each root in turn; size 3 covers slots 0 to 2.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false.
        if (3 != variableId) {
            return false;
        }
        setModel((CloseablePresenter) variable);
        return true;
    }

    private ToolbarFakeBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] is given as this binding's root view, while setRootTag(roots) below tags every
        // root. localFieldCount 1 reserves the slot that onFieldChange handles.
        super(bindingComponent, roots[0], 1, (FrameLayout) bindings[1], (RelativeLayout) bindings[0], (RelativeLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.frameContainer.setTag(null);
        this.leftPanel.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    public void setModel(CloseablePresenter model) {
        // Only stores the presenter: no observer registration, dirty bit or rebind request
        // follows, and executeBindings reads no model anyway.
        this.mItem = model;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is cast to CloseablePresenter; nothing in this class calls updateRegistration for
        // it.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((CloseablePresenter) object, fieldId);
    }

    private boolean onModelChanged(CloseablePresenter model, int fieldId) {
        // Only the whole-object notification (field id 0) sets bit 1; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits with 2. executeBindings reads none of them, so the value only
            // keeps hasPendingBindings true until the pass runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
