/*
 * Binds a layout whose root view is itself an AppRecyclerView, exposing it through
 * RecyclerFragmentBindingBase and holding an OptionSelectorPresenter. setVariable with id 3 stores
 * the presenter, and onFieldChange sets bit 0x1 on a whole-object change of local field 0.
 * executeBindings only takes and clears the pending flags, so no view property is set here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.fragments.dialog.OptionSelectorPresenter;

public class RecyclerFragmentBinding extends RecyclerFragmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the single view, the root, is found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // long is 64 bits, so track 1 variable with 2 bits
    // - 0x1 is ViewModel dirty
    private long dirtyFlags = -1L;
    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root, which is the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppRecyclerView) bindings[0]);
        // Clears the root's binding tag now that it has been found.
        this.recyclerView.setTag(null);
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
        boolean variableSet = true;
        // variable id 3 is the view model
        if (3 == variableId) {
            // A value of any other type for id 3 throws ClassCastException.
            setViewModel((OptionSelectorPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * setViewModel.
     *
     * @param ViewModel ViewModel.
     */
    public void setViewModel(OptionSelectorPresenter ViewModel) {
        // Only stores the presenter: nothing is registered, no flag is set and no rebind is
        // requested.
        this.viewModel = ViewModel;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OptionSelectorPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * onChangeViewModel.
     *
     * @param viewModel viewModel.
     * @param fieldId fieldId.
     * @return onChangeViewModel
     */
    private boolean onChangeViewModel(OptionSelectorPresenter viewModel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step makes hasPendingBindings return false after
            // the pass.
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
            // Replaces any pending bits with 0x2 and schedules a pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
