/*
 * Binds a SearchPresenter to an account header row that includes a separator layout, and turns
 * clicks on the avatar into a clearSearch() call on that presenter. setViewModel stores the
 * presenter in optionsViewModel and re-points observer slot 1. executeBindings reacts only to bit
 * 0x4 from invalidateAll, which attaches the click listener. As in the login screen binding, the
 * included separator is invalidated, checked for pending work and rebound along with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchOptionBindingImpl extends OptionAccountHeaderBinding  implements app.listener.PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root RelativeLayout in 0, the ImageView in 1, the separator
        // binding in 2 (included inside view 0) and the title text in 3, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"light_grey_separator"},
            new int[] {2},
            new int[] {com.jalritor.app.R.layout.light_grey_separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.txt_option_title, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SearchOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the separator in slot 0 and the presenter in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (SeparatorBindingBase) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the marker tags that mapping left on accountContainer and avatar.
        this.accountContainer.setTag(null);
        this.avatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops the all-ones start value, leaving only the listener bit 0x4
                // set.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included separator, so a full refresh reaches it.
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending while the separator still has work.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: binding id of the presenter variable
        if (3 == variableId) {
            // Variable id 3 is also the item id in the other bindings; here the value must be a
            // SearchPresenter or the cast throws.
            setViewModel((com.jalritor.app.ui.customView.search.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalritor.app.ui.customView.search.SearchPresenter Presenter) {
        // Moves observer slot 1 from the old presenter to the new one.
        updateRegistration(1, Presenter);
        this.optionsViewModel = Presenter;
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
                return onChangeSeparator((SeparatorBindingBase) object, fieldId);
            case 1 :
                return onChangePresenter((com.jalritor.app.ui.customView.search.SearchPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(SeparatorBindingBase Separator, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(com.jalritor.app.ui.customView.search.SearchPresenter Presenter, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.jalritor.app.ui.customView.search.SearchPresenter presenter = optionsViewModel;
        // Only bit 0x4 attaches the avatar's listener. A new presenter (0x2) rewrites no view,
        // because the presenter is read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatar.setOnClickListener(mCallback2);
        }
        // Runs the separator's pending bindings as part of this pass.
        executeBindingsOn(separator);
    }
    /**
     * Both click arguments are ignored.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {

        // optionsViewModel is read once into a local so the null check and the call see the same object.
        // A click with no presenter does nothing.
        com.jalritor.app.ui.customView.search.SearchPresenter presenter = optionsViewModel;
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.clearSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): separator
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
