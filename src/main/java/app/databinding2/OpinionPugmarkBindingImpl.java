/*
 * Binds a FrameLayout container holding two TextViews, a header and a body found by id, to an
 * AddOpinionPugmarkViewModel stored in the base class's screenViewModel. setScreenViewModel,
 * called directly or by a parent binding, registers the model and marks the binding dirty.
 * executeBindings attaches the container's click listener only on a full invalidate. A click calls
 * onShown on the model stored at that time, if there is one.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OpinionPugmarkBindingImpl extends TextPairBindingBase implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the container and is not in this table; slots 1 and 2 are the header and body
        // TextViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.add_opinion_pugmark_header, 1);
        sViewsWithIds.put(com.jalritor.app.R.id.add_opinion_pugmark_body, 2);
    }
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public OpinionPugmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OpinionPugmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, for the model. The body (slot 2) is passed before the header (slot
        // 1).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call here replaces the all-ones initial flags with 0x2, the
                // only bit that attaches the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            // Only id 3 is accepted; any other id returns false and leaves the model unchanged.
            setScreenViewModel((com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenViewModel(com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel ScreenViewModel) {
        // Observer slot 0 watches the model, so its notifications reach onFieldChange.
        updateRegistration(0, ScreenViewModel);
        this.screenViewModel = ScreenViewModel;
        synchronized(this) {
            // Bit 0x1 marks a model change. executeBindings does not test it, because the click
            // callback reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel ScreenViewModel, int fieldId) {
        // Only fieldId 0 counts as a change and returns true; other ids trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the lock, so a change made during the pass sets bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel screenViewModel = this.screenViewModel;
        // The listener reads screenViewModel at click time. So it is attached once per
        // invalidation and is never re-attached on a model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackNotifierKey, android.view.View _internalCallbackViewArg_0) {
        com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel screenViewModel = this.screenViewModel;
        boolean screenViewModelJavaLangObjectNull = false;

        // A null model makes the click a no-op.
        screenViewModelJavaLangObjectNull = (screenViewModel) != (null);
        if (screenViewModelJavaLangObjectNull) {




            screenViewModel.onShown();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): screenViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
