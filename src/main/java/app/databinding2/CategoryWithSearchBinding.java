/*
 * Binds the category-with-search layout: a search view, an option view, a gradient image, and an
 * included layout held as a NewsHomeBinding. A CategoriesWithSearchPresenter is forwarded into the
 * included binding through setFragment. setCategory stores and watches the presenter and marks a
 * bit; executeBindings then hands the presenter to the child and runs the child's own pending
 * bindings in the same pass. invalidateAll and hasPendingBindings also reach the child, so the two
 * bindings are scheduled and flushed together. Dirty bits live in a long guarded by this object's
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.search.OptionView;
import com.jalritor.app.ui.customView.search.SearchView;

public class CategoryWithSearchBinding extends BaseCategoryWithSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array. The root at slot 0 includes one layout, whose
        // binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_category_with_search_default"}, new int[] {1}, new int[] {R.layout.view_category_with_search_default});
        // Slots 2 to 4 are filled by view id; slot 0 is the root and slot 1 is the included
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 2);
        sViewsWithIds.put(R.id.option_view, 3);
        sViewsWithIds.put(R.id.img_bottom_gradient, 4);
    }
    // views
    @NonNull
    private final FrameLayout root;

    public CategoryWithSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryWithSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: onFieldChange treats slot 0 as the included binding and slot 1 as
        // the presenter registered in setCategory.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (OptionView) bindings[3]
            , (SearchView) bindings[2]
            , (NewsHomeBinding) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 makes the next executeBindings push the presenter into the child even if the
                // presenter never changed.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means its views are redone when executeBindingsOn runs it
        // in the next pass.
        this.categoryWithSearchDefault.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own bits are clear.
        if (categoryWithSearchDefault.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setCategory((com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCategory(@Nullable com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter Category) {
        // Slot 1 watches the presenter; a null argument drops the watch.
        updateRegistration(1, Category);
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchChanged((NewsHomeBinding) object, fieldId);
            case 1 :
                return onCategoryChanged((com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onSearchChanged(NewsHomeBinding Search, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit. 0x1 is outside the 0x6 mask in executeBindings, so this
            // bit only makes hasPendingBindings report true until the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCategoryChanged(com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter Category, int fieldId) {
        switch (fieldId) {
            // A whole-object change on the presenter sets 0x2, so the next pass hands the same
            // presenter to the child again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.fragments.CategoriesWithSearchPresenter category = mCategory;
        // 0x6 covers the presenter bit and the invalidate bit. Example: after setCategory the bits
        // are 0x2, and 0x2 & 0x6 = 0x2, so setFragment runs. With only 0x1 set, 0x1 & 0x6 = 0 and
        // setFragment is skipped. A null presenter is passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.categoryWithSearchDefault.setFragment(category);
        }
        // This runs on every pass regardless of the bits, so the child's own pending changes are
        // applied now instead of waiting for its own scheduling.
        executeBindingsOn(categoryWithSearchDefault);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Search
        flag 1 (0x2L): Category
        flag 2 (0x4L): null
    flag mapping end*/
}
