/*
 * Maps a four-view option item into ThumbnailBaseBinding with no variables and no observed
 * objects. mDirtyFlags has a single bit, set by invalidateAll, and executeBindings only clears it,
 * so after construction the binding just holds view references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class OptionItemBindingImpl extends ThumbnailBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slots 2 and 3 are found by id; slots 0 and 1 are found by binding tag, which is why the
        // constructor clears two tags.
        sViewsWithIds.put(R.id.txt_option_item_value, 2);
        sViewsWithIds.put(R.id.img_current_value, 3);
    }

    public OptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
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
            // A single bit suffices because no variable or observed field adds others.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private OptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots are requested, consistent with onFieldChange reporting every
        // notification as unhandled.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[0], (FrameLayout) bindings[1], (TextView) bindings[2]);
        this.thumbnailLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
