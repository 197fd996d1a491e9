/*
 * Binds a bar with back and forward image buttons found by id and handed to
 * NavigationButtonsBinding. It has no variables and observes no fields (local field count 0).
 * executeBindings therefore only consumes the dirty bits and sets nothing on the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class NavigationBarBinding extends NavigationButtonsBinding {

    // region Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.ib_forward, 2);
    }
    // endregion

    // region Member Data
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;
    // endregion


    // region Construction and binding helpers
    public NavigationBarBinding(DataBindingComponent bindingComponent, View rootLayout) {
        // Three slots: the root at 0, and the two buttons found by id at 1 and 2.
        this(bindingComponent, rootLayout
                , ViewDataBinding.mapBindings(bindingComponent, rootLayout, 3, sIncludes, sViewsWithIds));
    }

    private NavigationBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]//backButton
                , (AppCompatImageView) bindings[2]);//forwardButton
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localBindingFieldId, Object viewModel, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole rebind, and it lets hasPendingBindings report false
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while the dirty flags are not zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any nonzero value keeps the binding pending until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion

}
