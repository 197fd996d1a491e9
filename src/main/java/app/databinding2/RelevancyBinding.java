/*
 * Binds a FrameLayout root that includes one pugmark layout, passes a presenter down to the
 * included binding and sends the root's click to the presenter's back action. setFragment
 * registers the presenter as local field 1, sets bit 0x2 and requests a rebind. invalidateAll sets
 * 0x4 and also invalidates the included binding. executeBindings attaches the click listener on
 * 0x4 and hands the presenter to headerBinding on 0x4 or 0x2. It then always runs the included
 * binding's own pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.fragments.RelevancyPugmarkPresenter;

public class RelevancyBinding extends PugmarkContainerBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The include table has room for two views. The relevancy_pugmark layout included in view
        // 0 is mapped into bindings slot 1, which the private constructor passes up as the
        // included binding.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, 
            new String[] {"relevancy_pugmark"},
            new int[] {1},
            new int[] {com.jalritor.app.R.layout.relevancy_pugmark});
        viewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    
    private long mDirtyFlags = -1L;

    public RelevancyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean binded = true;
        if (3 == variableId) {
            setFragment((RelevancyPugmarkPresenter) viewModel);
        }
        else {
            binded = false;
        }
        return binded;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        // The presenter is read once into a local, and if it is null the click does nothing.
        // sourceId is not checked because only one listener, id 1, is built with this binding as
        // its callback.
        RelevancyPugmarkPresenter fragmentObj = fragment;
        // fragment.onBackClicked()
        boolean fragmentJavaLangObjectNull = false;
        // fragment != null

        fragmentJavaLangObjectNull = (fragmentObj) != (null);
        if (fragmentJavaLangObjectNull) {

            fragmentObj.onBackClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;

        }
        RelevancyPugmarkPresenter fragmentObj = fragment;
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback23);
        }
        // 0x6 covers a new presenter (0x2) and a full invalidation (0x4). For example, after
        // setFragment the flags are 0x2, so the listener is left as is but the include receives
        // the presenter.
        if ((dirtyFlags & 0x6L) != 0) {

                this.headerBinding.setFragment(fragmentObj);
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, since executeBindings
        // runs that binding's pass.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    private RelevancyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 2
            , (RelevancyPugmarkBinding) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setFragment(@Nullable RelevancyPugmarkPresenter Fragment) {
        updateRegistration(1, Fragment);
        this.fragment = Fragment;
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
                return onPugmarkChanged((RelevancyPugmarkBinding) object, fieldId);
            case 1 :
                return onFragmentChanged((RelevancyPugmarkPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onPugmarkChanged(RelevancyPugmarkBinding Pugmark, int fieldId) {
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
    private boolean onFragmentChanged(RelevancyPugmarkPresenter Fragment, int fieldId) {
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
