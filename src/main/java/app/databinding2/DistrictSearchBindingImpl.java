/*
 * Concrete binding for the district search layout. The constructor maps five view slots, hands
 * four of them to the base class, wraps itself in one PositionClickListener with id 1 and calls
 * invalidateAll. executeBindings attaches that listener to the close button when bit 0x2 is set,
 * and a click reaches onItemClick, which calls retryLoad on the stored controller if one exists.
 * Setting the controller, or an all-properties change on it, sets bit 0x1 and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.cards.NewsFeedController;

import app.listener.PositionClickListener;

public class DistrictSearchBindingImpl extends DistrictSearchBinding implements PositionClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slot 0 (the root frame) and slot 1 (the close button) come
        // from binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.select_district_input, 3);
        sViewsWithIds.put(R.id.district_list, 4);
    }
    // views
    private final FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener closeClick;

    /**
     * Reads as all dirty until invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    public DistrictSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Id 3 is cast to NewsFeedController, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDistrictSelector((NewsFeedController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The callback id is not checked, because closeClick is the one listener this class creates.
     * With no controller set, the click is ignored.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        NewsFeedController districtSelector = this.districtSelector;
        // districtSelector != null
        boolean fragmentJavaLangObjectNull = (districtSelector) != (null);

        if (fragmentJavaLangObjectNull) {
            districtSelector.retryLoad();
        }
    }

    /**
     * Bit 0x1 alone changes no view; only the invalidate bit attaches the listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsFeedController districtSelector = this.districtSelector;
        // the click listener is attached only after invalidateAll()
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(closeClick);
        }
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

    /**
     * Setting 2 makes the next pass attach the close listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * One observable slot, index 0, is reserved for the district selector.
     */
    private DistrictSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[1]
            , (AppRecyclerView) bindings[4]
            , (EditText) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 is passed back to onItemClick, which ignores it.
        closeClick = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Registers the controller in slot 0 so its changes reach onDistrictSelectorChanged, then
     * stores it, marks 0x1, notifies property 3 and schedules a rebind.
     */
    public void setDistrictSelector(NewsFeedController DistrictSelector) {
        updateRegistration(0, DistrictSelector);
        this.districtSelector = DistrictSelector;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDistrictSelectorChanged((NewsFeedController) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means all properties changed. Other ids return false and schedule no rebind.
     */
    private boolean onDistrictSelectorChanged(NewsFeedController DistrictSelector, int fieldId) {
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
