/*
 * Header topics binding built on AbstractRecyclerBinding. The constructor maps two slots, passes
 * the root frame and the AppRecyclerView to the base class and calls invalidateAll.
 * executeBindings clears the dirty flags without touching any view, so the flags only affect what
 * hasPendingBindings reports. setHeaderTopics stores the presenter in the inherited headerTopics
 * field without registering it or marking flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;
import com.jalritor.app.ui.customView.headerTopics.HeaderTopicsPresenter;

public class HeaderTopicsBindingImpl extends AbstractRecyclerBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id. Slot 0, the root frame, comes from its binding tag, which
        // the constructor clears.
        sViewsWithIds.put(R.id.header_topics_list, 1);
    }
    /**
     * Holds -1 until invalidateAll sets it to 2; hasPendingBindings reports true while any bit is
     * set.
     */
    private long mDirtyFlags = -1;

    public HeaderTopicsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setHeaderTopics((HeaderTopicsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Zeroing the flags turns hasPendingBindings false; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * One local field slot is reserved, matching the index 0 that onFieldChange handles.
     */
    private HeaderTopicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (AppRecyclerView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The value is used as soon as it is assigned; this method neither registers it in slot 0 nor
     * requests a rebind.
     */
    public void setHeaderTopics(HeaderTopicsPresenter HeaderTopics) {
        this.headerTopics = HeaderTopics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderTopicsChanged((HeaderTopicsPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * An all-properties change (field id 0) sets 0x1, which keeps hasPendingBindings true until
     * the next executeBindings.
     */
    private boolean onHeaderTopicsChanged(HeaderTopicsPresenter HeaderTopics, int fieldId) {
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
