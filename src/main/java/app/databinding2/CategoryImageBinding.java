/*
 * Binds a layout with several top-level views to an image view and a label, and keeps a category
 * presenter variable. The constructor maps two views, clears their tags, tags the roots and marks
 * everything dirty. setVariable routes variable id 3 to setCategory. A change notice on local
 * field 0 sets bit 0x1 and invalidateAll sets 0x2; executeBindings only clears these bits and
 * writes to neither view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryImageBinding extends CategoryImageBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CategoryImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings walks all root views and returns a two-entry array, image at index 0 and
        // label at index 1, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean binded = true;
        if (3 == variableId) {
            setCategory((com.jalritor.app.ui.customView.category.CategoryItemPresenter) viewModel);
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

    private CategoryImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root, @NonNull Object[] bindings) {
        super(bindingComponent, root[0], 1
            , (com.jalritor.app.ui.customView.AspectRatioImageView) bindings[0], (android.widget.TextView) bindings[1]);
        this.image.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the presenter: it registers no observer, sets no dirty bit and requests no
     * rebind.
     */
    public void setCategory(@Nullable com.jalritor.app.ui.customView.category.CategoryItemPresenter Category) {
        
        this.category = Category;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryChanged((com.jalritor.app.ui.customView.category.CategoryItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which tells ViewDataBinding to schedule a rebind;
     * any other field id returns false.
     */
    private boolean onCategoryChanged(com.jalritor.app.ui.customView.category.CategoryItemPresenter Category, int fieldId) {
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
