/*
 * Binds five views to a VideoOpinionLikePresenter so that a tap on the label calls submitVote on
 * whichever presenter is set at that moment. The constructor maps the inflated views into an
 * array, hands them to the base class and calls invalidateAll, which schedules executeBindings;
 * that pass attaches the click listener. setOpinionItem stores the presenter, watches it through
 * observed slot 0 and marks a bit, while onItemClick reads the stored presenter only when the tap
 * happens. A long bit mask guarded by this object's lock records what must be rebound between
 * passes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;

public class AuthorSubtextBinding extends BaseAuthorSubtextBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root and slot 1 is the label
        // found by its binding tag, so these ids fill slots 2 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.author_container, 2);
        sViewsWithIds.put(R.id.author, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.subtext, 5);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // listeners
    private final View.OnClickListener clickListener;

    public AuthorSubtextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 6 because the slots run from 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthorSubtextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, is the presenter
        // registered in setOpinionItem.
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // The label and the root were located by their binding tags, which are cleared once
        // mapping is done.
        this.authorLabel.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // By this point the field initializer has set every flag bit, and invalidateAll replaces
        // them with 0x2 so that the first pass attaches the listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending presenter bit is dropped;
                // executeBindings does not test that bit in any case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which includes the all-ones value that exists
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (3 == variableId) {
            setOpinionItem((com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOpinionItem(@Nullable com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter OpinionItem) {
        // Registering first means that later changes on the presenter arrive through onFieldChange
        // with local id 0. Passing null drops the watch.
        updateRegistration(0, OpinionItem);
        this.mOpinionItem = OpinionItem;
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
                return onOpinionItemChanged((com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onOpinionItemChanged(com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter OpinionItem, int fieldId) {
        // Only field id 0, which reports a change to the whole object, marks the binding dirty;
        // any other field id returns false and triggers no rebind.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a bit set by a setter while this pass
        // runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter opinionItem = mOpinionItem;
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x2 is nonzero, so the listener is
        // attached. A later setOpinionItem sets only 0x1, and this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.authorLabel.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.jalritor.app.ui.customView.videoOpinion.VideoOpinionLikePresenter mOpinionItem = this.mOpinionItem;
        // OpinionItem != null
        boolean mOpinionItemJavaLangObjectNull = false;

        // The presenter was copied into a local above, so the check and the call use the same
        // object; with no presenter set, the tap does nothing.
        mOpinionItemJavaLangObjectNull = (mOpinionItem) != (null);
        if (mOpinionItemJavaLangObjectNull) {

            mOpinionItem.submitVote();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OpinionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
