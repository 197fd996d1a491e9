/*
 * Binds a layout whose only mapped view is a custom web view, and keeps a web presenter variable.
 * Variable id 3 goes to setWebPageViewModel, which stores the presenter in the inherited activity
 * field. A whole-object change on local field 0 sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the bits and writes nothing to the web view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewBinding3 extends WebViewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long mDirtyFlags = -1L;

    public WebViewBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and the private constructor casts slot 0 to the web view passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean binded = true;
        if (3 == variableId) {
            setWebPageViewModel((com.jalritor.app.ui.activities.WebPresenter) viewModel);
        }
        else {
            binded = false;
        }
        return binded;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false; }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L; }
        requestRebind();
    }

    private WebViewBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.jalritor.app.ui.customView.webview.CustomWebView) bindings[0]);
        // Clears the view's tag, then tags the root with this binding and marks it fully dirty for
        // the first pass.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only assigns the field: no observer registration, no dirty bit and no rebind request.
     */
    public void setWebPageViewModel(@Nullable com.jalritor.app.ui.activities.WebPresenter WebPageViewModel) {
        
        this.activity = WebPageViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWebPageViewModelChanged((com.jalritor.app.ui.activities.WebPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting 0x1, which makes ViewDataBinding schedule a
     * rebind.
     */
    private boolean onWebPageViewModelChanged(com.jalritor.app.ui.activities.WebPresenter WebPageViewModel, int fieldId) {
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
}
