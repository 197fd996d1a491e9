/*
 * Binds a FullStoryPugmarkPresenter to a screen that includes the toolbar_full_story layout.
 * Tapping the bottom bar calls onTogglePressed, and a touch on it returns the result of
 * onBackPressed. setFragment stores the presenter in mPresenter and sets a dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings also act on the included toolbar binding,
 * so the two stay in step. Both listeners read mPresenter when they fire and are attached only on
 * a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.application.TouchBinder;

import app.listener.PositionClickListener;
import app.listener.PositionTouchListener;

public class SearchPugmarkBindingImpl extends BaseScreenBinding implements PositionTouchListener.TouchCallback, PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. The included toolbar layout fills slot 1 under root slot 0, and
        // that slot is what the constructor casts to BaseToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_full_story"},
            new int[] {1},
            new int[] {R.layout.toolbar_full_story});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_search_pugmark_background, 2);
        sViewsWithIds.put(R.id.layout_search_pugmark_a, 3);
        sViewsWithIds.put(R.id.layout_search_pugmark_header_a, 4);
        sViewsWithIds.put(R.id.txt_search_pugmark_header_a, 5);
        sViewsWithIds.put(R.id.txt_search_pugmark_body_a, 6);
        sViewsWithIds.put(R.id.layout_search_pugmark_b, 7);
        sViewsWithIds.put(R.id.layout_search_pugmark_card_b, 8);
        sViewsWithIds.put(R.id.layout_search_pugmark_header_b, 9);
        sViewsWithIds.put(R.id.image_swipe, 10);
        sViewsWithIds.put(R.id.txt_search_pugmark_header_b, 11);
        sViewsWithIds.put(R.id.txt_search_pugmark_body_b, 12);
        sViewsWithIds.put(R.id.layout_search_pugmark_image_b, 13);
        sViewsWithIds.put(R.id.img_circle_pugmark_b, 14);
        sViewsWithIds.put(R.id.img_hand_pugmark_b, 15);
    }
    @NonNull
    private final android.view.View.OnTouchListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public SearchPugmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 16 matches the IncludedLayouts size and covers the highest slot, 15, used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchPugmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: onFieldChange treats slot 0 as the included toolbar binding and
        // slot 1 as the presenter.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (BaseToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        this.bottomBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new PositionTouchListener(this, 2);
        mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone forces listener attachment on the next pass. The included toolbar
                // is invalidated too, so its own bindings are redone in the same pass.
                mDirtyFlags = 0x4L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included toolbar still counts, since executeBindings runs it.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled; other ids return false.
        if (3 == variableId) {
            setFragment((com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter Fragment) {
        // Registers the presenter as local field 1, so its change notifications reach
        // onFragmentChanged through onFieldChange.
        updateRegistration(1, Fragment);
        this.mPresenter = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes set bit 0x1 and slot 1 changes set bit 0x2, each only for field id 0.
        // executeBindings itself acts only on bit 0x4.
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((BaseToolbarBinding) object, fieldId);
            case 1 :
                return onFragmentChanged((com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedChanged(BaseToolbarBinding Included, int fieldId) {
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
    private boolean onFragmentChanged(com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter Fragment, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so changes made during the pass mark the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter fragment = mPresenter;
        // Listeners are attached only when the invalidate bit is set, as on the first pass. A new
        // presenter needs no rebinding because the callbacks read mPresenter when they fire.
        if ((dirtyFlags & 0x4L) != 0) {

            this.bottomBar.setOnClickListener(mCallback5);
            TouchBinder.bindTouchListener(this.bottomBar, mCallback6);
        }
        // Runs the included toolbar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(includedToolbar);
    }
    // callback impls
    @Override
    public final boolean onItemTouch(int callbackArg_0, android.view.View callbackArg_1, android.view.MotionEvent callbackArg_2) {
        // With no presenter the touch is reported as not handled (false); otherwise onBackPressed
        // decides the return value.
        com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter fragment = mPresenter;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            return fragment.onBackPressed();
        }
        return false;
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Does nothing while no presenter is set.
        com.jalritor.app.ui.fragments.FullStoryPugmarkPresenter fragment = mPresenter;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onTogglePressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): fragment
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
