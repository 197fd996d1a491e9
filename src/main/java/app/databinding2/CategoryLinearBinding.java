/*
 * Binds a layout given as an array of top-level views to a single LinearLayout, and keeps a
 * categories presenter variable. The constructor maps one view, clears its tag, tags the roots and
 * calls invalidateAll, and setVariable accepts only id 3. A change on local field 0 sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings just clears those bits, so no view property is
 * written here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryLinearBinding extends CategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public CategoryLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings scans every root view and returns a one-entry array whose element 0 is cast
        // to LinearLayout. Only root[0] becomes the binding root, but setRootTag tags all of them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean binded = true;
        // Any other variable id returns false, so the caller knows this binding did not take the
        // value.
        if (3 == variableId) {
            setCategoryItem((com.jalritor.app.ui.customView.category.CategoriesPresenter) viewModel);
        }
        else {
            binded = false;
        }
        return binded;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L; }
        requestRebind();
    }

    private CategoryLinearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] bindings) {
        super(bindingComponent, root[0], 1
            , (android.widget.LinearLayout) bindings[0]);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the presenter in categoryView only; no observer is registered and no rebind is
     * requested.
     */
    public void setCategoryItem(@Nullable com.jalritor.app.ui.customView.category.CategoriesPresenter CategoryItem) {
        
        this.categoryView = CategoryItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryItemChanged((com.jalritor.app.ui.customView.category.CategoriesPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onCategoryItemChanged(com.jalritor.app.ui.customView.category.CategoriesPresenter CategoryItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
