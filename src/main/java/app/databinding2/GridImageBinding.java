/*
 * Binds a grid layout of four image views and two shim views with no variables or expressions.
 * Construction maps the views into an array, tags the root and requests one pass. After that,
 * every binding call does nothing except clear or report the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class GridImageBinding extends GalleryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Maps each layout ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // passed as the last super argument, and slots 1 to 6 follow this table.
        sViewsWithIds.put(R.id.center_vertical_shim, 1);
        sViewsWithIds.put(R.id.center_horizontal_shim, 2);
        sViewsWithIds.put(R.id.grid_image_0, 3);
        sViewsWithIds.put(R.id.grid_image_1, 4);
        sViewsWithIds.put(R.id.grid_image_2, 5);
        sViewsWithIds.put(R.id.grid_image_3, 6);
    }

    public GridImageBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: the root plus the six IDs above, so it must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as handled.
        return true;
    }

    private GridImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1; the superclass parameter order decides which field each
        // shim lands in.
        super(bindingComponent, root, 0, (View) bindings[2], (View) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (RelativeLayout) bindings[0]);
        // Setting -1 marks every bit, but invalidateAll just below overwrites it with 1, which the
        // first executeBindings pass clears.
        this.mDirtyFlags = -1L;
        this.pagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
