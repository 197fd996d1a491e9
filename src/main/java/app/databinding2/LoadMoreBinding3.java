/*
 * Binds a load-more row made of a RelativeLayout root, an AppLoadingIndicator and a text view,
 * using the fields of LoadingBaseBinding. It has no variables, no observed fields and no
 * listeners, so the bind pass only clears the dirty flag, and invalidateAll only marks the binding
 * pending until that pass runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.AppLoadingIndicator;

public class LoadMoreBinding3 extends LoadingBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_indicator, 1);
        sViewsWithIds.put(R.id.txt_more, 2);
    }

    public LoadMoreBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the loading indicator and 2 the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing; this binding keeps no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does. After it runs, hasPendingBindings returns
        // false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private LoadMoreBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, so onFieldChange is never
        // reached for a registered field.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppLoadingIndicator) bindings[1], (TextView) bindings[2]);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
