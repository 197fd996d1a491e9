/*
 * Binds a profile message layout to an ActionPresenter, turning taps on two text views into the
 * presenter's negative and positive callbacks. The constructor looks up five views, clears their
 * binding tags, builds PositionClickListener objects numbered 1 and 2 and calls invalidateAll,
 * whose 0x2 bit makes executeBindings attach them. setViewModel registers the presenter as
 * observable local field 0, sets bit 0x1 and requests a rebind. onItemClick reads the stored
 * presenter at click time and skips the call when none is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.dialog.ActionPresenter;

public class ProfileMessageBinding extends BaseFooterBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 3 and 4 are found by resource id; slots 0 to 2 are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_pics_layout, 3);
        sViewsWithIds.put(R.id.txt_user_message, 4);
    }
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;

    // long is 64 bits, so track 1 variable with 2 bits
    // - 0x1 is ViewModel dirty
    private long dirtyFlags = -1L;
    public ProfileMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, two tag-found text views, the profile pictures layout and the user
        // message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProfileMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
                , (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags now that mapBindings has found these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);
        // Comes after the listeners exist, because the pass it requests attaches them.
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
            setViewModel((ActionPresenter) variable);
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
    public void setViewModel(ActionPresenter ViewModel) {
        // Observable local field 0; replaces any presenter registered earlier, so only the current
        // one triggers onFieldChange.
        updateRegistration(/* viewModel */ 0, ViewModel);
        // Stored in the inherited item field, which onItemClick reads.
        this.item = ViewModel;
        synchronized(this) {
            // Locked because executeBindings reads and clears the flags in one locked step.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Schedules a binding pass instead of running one immediately.
        super.requestRebind();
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
                return onChangeViewModel((ActionPresenter) object, fieldId);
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
    private boolean onChangeViewModel(ActionPresenter viewModel, int fieldId) {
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
    public final void onItemClick(final int position, final View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(position) {
            case 1: {

                // Read at click time, so a tap before a presenter is set, or after it is set to
                // null, is ignored.
                viewModelJavaLangObjectNull = (item) != (null);
                if (viewModelJavaLangObjectNull) {



                    item.onNegativeClick();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (item) != (null);
                if (viewModelJavaLangObjectNull) {



                    item.onPositiveClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionPresenter viewModel = item;

        // Only the invalidate-all bit attaches listeners; a presenter change needs no view work,
        // because clicks read item directly.
        if ((dirtyFlags & 0x2L) != 0) {

            // titleText gets listener 2 (positive) and subtitleText gets listener 1 (negative).
            this.titleText.setOnClickListener(this.clickListener2);
            this.subtitleText.setOnClickListener(this.clickListener1);
        }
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
            // Assignment replaces any pending 0x1 bit, since the 0x2 pass covers it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
