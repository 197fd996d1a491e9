/*
 * Binds a CustomCardViewModel's loading flag to the choice of which of two views is shown, and
 * turns container clicks into onBack calls. It watches two observables: the model itself in slot 1
 * and its ObservableBoolean loading in slot 0. Slot 0 is re-registered on each pass that has any
 * of the three low bits set, so a replaced flag object is followed. Either change sets a dirty bit
 * and requests a rebind. executeBindings then reads loading and sets the visibilities, while the
 * click listener is attached only on a full invalidate.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WebErrorBindingImpl extends WebErrorBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; slots 0 to 2 hold the container, the web view and the
        // error view.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout container;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public WebErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for the loading flag and 1 for the model.
        super(bindingComponent, root, 2
            , (com.jalritor.app.ui.customView.webview.CustomCardWebView) bindings[1]
            , (com.jalritor.app.ui.customView.CustomErrorView) bindings[2]
            );
        this.webView.setTag(null);
        this.errorView.setTag(null);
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
                // 0x4 is the full-invalidate bit. It passes the 0x7 test, so the visibilities are
                // computed, and the 0x4 test, so the listener is attached.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.jalritor.app.ui.customView.cards.CustomCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.customView.cards.CustomCardViewModel ViewModel) {
        // Slot 1 watches the model; slot 0 is kept for its loading flag, which executeBindings
        // registers.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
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
                // Slot 0 holds the loading ObservableBoolean, and its changes set bit 0x1.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalritor.app.ui.customView.cards.CustomCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean viewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks a change; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.cards.CustomCardViewModel ViewModel, int fieldId) {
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
        // The bits are read and reset under the lock, so changes made during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        int viewModelViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGet = false;
        int viewModelViewGONEViewVISIBLE = 0;
        com.jalritor.app.ui.customView.cards.CustomCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // With no model set, viewModelIsLoading stays null and is read as false below.
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.loading;
                    }
                // Re-registering on each pass moves slot 0 to the flag object of the current
                // model.
                updateRegistration(0, viewModelIsLoading);


                // A missing flag counts as not loading.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModelIsLoadingGet ? View.VISIBLE : View.GONE
                viewModelViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelIsLoadingGet ? View.GONE : View.VISIBLE
                viewModelViewGONEViewVISIBLE = ((viewModelIsLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // Example: loading true gives the web view GONE and the error view VISIBLE, while false or
        // no model gives the reverse. Any of bits 0x1, 0x2 or 0x4 applies them.
        if ((dirtyFlags & 0x7L) != 0) {

            this.webView.setVisibility(viewModelViewGONEViewVISIBLE);
            this.errorView.setVisibility(viewModelViewVISIBLEViewGONE);
        }
        // Only a full invalidate attaches the listener. It reads mViewModel at click time, so a
        // new model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackNotifierKey, android.view.View _internalCallbackViewArg_0) {
        com.jalritor.app.ui.customView.cards.CustomCardViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.isLoading.get()
        flag 4 (0x10L): viewModel.isLoading.get()
        flag 5 (0x20L): !viewModel.isLoading.get()
        flag 6 (0x40L): viewModel.isLoading.get()
    flag mapping end*/
}
