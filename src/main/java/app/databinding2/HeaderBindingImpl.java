/*
 * Binds the header card layout to a ShareCardViewModel: the constructor locates the views, creates
 * two click listeners and calls invalidateAll, after which executeBindings attaches those
 * listeners to the button and the container. Clicks come back through onItemClick, which reads
 * mViewModel at click time, so replacing the view model never needs the listeners reattached.
 * mDirtyFlags is shared state guarded by this object's lock: bit 1 marks a view model change, bit
 * 2 a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.ShareCardViewModel;

public class HeaderBindingImpl extends HeaderBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout frameLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set so the binding reports pending work from the start; the
     * constructor's invalidateAll then replaces it with 2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 0 to 2 are absent from this map, so mapBindings finds those views by their binding
        // tags instead of by id.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((ShareCardViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, @SuppressWarnings("unused") View consumed) {
        // Source id 1, given to the container's listener, calls onClose; id 2, given to the
        // button's listener, calls onShare; other ids and a null view model do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ShareCardViewModel thisObj = this.mViewModel;
                boolean hasBinders = thisObj != null;
                if (hasBinders) {
                    thisObj.onShare();
                }
            }
        } else {
            ShareCardViewModel thisObj2 = this.mViewModel;
            boolean hasBinders2 = thisObj2 != null;
            if (hasBinders2) {
                thisObj2.onClose();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareCardViewModel viewModel = this.mViewModel;
        // Only a full invalidation sets bit 2: after invalidateAll j is 2 and the listeners
        // attach, while after setViewModel j is 1 and 1 & 2 is 0, so they are left alone.
        if ((j & 2) != 0) {
            this.button.setOnClickListener(this.mCallback2);
            this.containerLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is requested, slot 0, which setViewModel fills; bindings[3] becomes
        // titleView and bindings[4] subtitleView.
        super(bindingComponent, root, 1, (Button) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.button.setTag(null);
        this.containerLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    public void setViewModel(ShareCardViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ShareCardViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(ShareCardViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
