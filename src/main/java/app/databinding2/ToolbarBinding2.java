/*
 * Binds a toolbar layout by handing the Toolbar root and five child views (a category button, a
 * count text, a progress bar and two image buttons) to BaseToolbarBinding. It declares no
 * observable fields and handles no variables, so executeBindings only clears the pending flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class ToolbarBinding2 extends BaseToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are found by resource id; slot 0, the Toolbar root, is found by its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_category_button, 1);
        sViewsWithIds.put(R.id.toolbar_new_news_count, 2);
        sViewsWithIds.put(R.id.toolbar_progress_bar, 3);
        sViewsWithIds.put(R.id.toolbar_top_button, 4);
        sViewsWithIds.put(R.id.toolbar_refresh_button, 5);
    }

    // - 0x1 is the invalidate-all flag
    private long dirtyFlags = -1L;
    public ToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to route. Slot 5 (the refresh
        // button) is passed before slot 4 (the top button).
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0], (Button) bindings[1], (TextView) bindings[2]
                , (ProgressBar) bindings[3], (ImageButton) bindings[5], (ImageButton) bindings[4]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * setVariable.
     *
     * @param variableId variableId.
     * @param variable variable.
     * @return setVariable
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * onFieldChange.
     *
     * @param localFieldId localFieldId.
     * @param object object.
     * @param fieldId fieldId.
     * @return onFieldChange
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag, so hasPendingBindings reports true until the scheduled pass
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
