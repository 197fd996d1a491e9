/*
 * Binds an AddOpinionPugmarkViewModel to a FrameLayout container that includes the
 * add_opinion_pugmark layout, and forwards the model to the included child binding through
 * setScreenViewModel. Invalidation, pending checks and binding passes all cascade to the child:
 * invalidateAll invalidates it, hasPendingBindings asks it, and executeBindings ends by running
 * its pass. A click on the container calls navigateBack on whichever model is stored at that
 * moment.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class OpinionContainerBindingImpl extends OpinionContainerBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * One include: it sits inside the view at slot 0, and its binding lands in slot 1 of the
     * 2-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"add_opinion_pugmark"},
            new int[] {1},
            new int[] {com.jalritor.app.R.layout.add_opinion_pugmark});
        // No views are looked up by id; the two slots are filled by the container and the include.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public OpinionContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OpinionContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 watches the included binding and 1 watches the view model.
        super(bindingComponent, root, 2
            , (app.databinding2.TextPairBindingBase) bindings[1]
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
                // 0x4 is the full-invalidate bit and passes both tests in executeBindings, so the
                // model is handed down and the listener is attached. The child is invalidated too,
                // so its own views refresh.
                mDirtyFlags = 0x4L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending even when this binding has no dirty bits.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel ViewModel) {
        // Slot 1 here, because slot 0 belongs to the included binding.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings hand the new model to the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Changes reported by the included binding set bit 0x1, which executeBindings does
                // not test; the child is still rebound by executeBindingsOn at the end of each
                // pass.
                return onChangeIncluded((app.databinding2.TextPairBindingBase) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(app.databinding2.TextPairBindingBase Included, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel ViewModel, int fieldId) {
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
        com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel viewModel = mViewModel;
        // Mask 0x6 covers a model change (0x2) or a full invalidate (0x4). Example: setViewModel
        // yields 0x2, so the child gets the model but the listener is not re-attached.
        if ((dirtyFlags & 0x6L) != 0) {

            this.included.setScreenViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        // Runs the child's pending pass last, after it has received the current model.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackNotifierKey, android.view.View _internalCallbackViewArg_0) {
        com.jalritor.app.ui.fragments.AddOpinionPugmarkViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no model set, a click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
