/*
 * Binding for the options screen that owns an included account header. The constructor maps three
 * slots, builds slot 1 from the option_account_header layout, passes the slots to the base with
 * two local fields and calls invalidateAll, which also invalidates the header. Three dirty bits
 * are used: 0x1 for header changes, 0x2 for the presenter and 0x4 for full invalidation.
 * executeBindings pushes the presenter into the header on 0x2 or 0x4 and then runs the header's
 * own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.search.SearchPresenter;

public class OptionsBindingImpl extends OptionsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included header and slot 2 the options list found by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"option_account_header"}, new int[]{1}, new int[]{R.layout.option_account_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.options_list, 2);
    }

    /**
     * Reads as all dirty until invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;

    public OptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOptionsViewModel((SearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * After invalidateAll the flags are 4, and 4 & 0x6 is nonzero, so the header receives the
     * current presenter. With only 0x1 set by a header change, the presenter is not pushed, but
     * executeBindingsOn still runs the header's pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchPresenter optionsViewModel = this.optionsViewModel;
        // view model changed or everything invalidated
        if ((dirtyFlags & 0x6L) != 0) {
            this.accountHeader.setViewModel(optionsViewModel);
        }
        ViewDataBinding.executeBindingsOn(accountHeader);
    }
    private OptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields match the two cases in onFieldChange: 0 for the header and 1 for the
        // presenter.
        super(bindingComponent, root, 2
            , (OptionAccountHeaderBinding) bindings[1]
            , (ExpandableListView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.optionsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setOptionsViewModel(SearchPresenter OptionsViewModel) {
        // Slot 1 holds the presenter and slot 0 the header, so their dirty bits stay distinct.
        updateRegistration(1, OptionsViewModel);
        this.optionsViewModel = OptionsViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This also returns true while the header alone has pending work.
        if (accountHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        // Invalidating the header as well makes executeBindingsOn rebuild it on the next pass.
        accountHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAccountHeaderChanged((OptionAccountHeaderBinding) object, fieldId);
            case 1 :
                return onOptionsViewModelChanged((SearchPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * An all-properties change on the header sets 0x1. That bit only triggers the pass, because
     * executeBindings tests 0x6.
     */
    private boolean onAccountHeaderChanged(OptionAccountHeaderBinding AccountHeader, int fieldId) {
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
    private boolean onOptionsViewModelChanged(SearchPresenter OptionsViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
}
