/*
 * Binds a search walkthrough layout of fifteen views to a PugmarkViewModel and routes a click and
 * a touch on imageLayoutB to that view model. The constructor resolves the views, creates one
 * click listener and one touch listener that call back into this binding, and invalidates, so the
 * first executeBindings attaches both. The callbacks read mViewModel when the event arrives.
 * setFragment therefore only updates that field and marks flag 0x1, which executeBindings does not
 * act on.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionTouchListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.PugmarkViewModel;

public class PugmarkSearchBinding extends SwipeCardBinding implements PositionTouchListener.TouchCallback, app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps fourteen layout ids to slots 1 to 14. Slot 0 is the root, which the private constructor
     * casts to RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_search_pugmark_background, 1);
        sViewsWithIds.put(R.id.layout_search_pugmark_a, 2);
        sViewsWithIds.put(R.id.layout_search_pugmark_header_a, 3);
        sViewsWithIds.put(R.id.txt_search_pugmark_header_a, 4);
        sViewsWithIds.put(R.id.txt_search_pugmark_body_a, 5);
        sViewsWithIds.put(R.id.layout_search_pugmark_b, 6);
        sViewsWithIds.put(R.id.layout_search_pugmark_card_b, 7);
        sViewsWithIds.put(R.id.layout_search_pugmark_header_b, 8);
        sViewsWithIds.put(R.id.image_swipe, 9);
        sViewsWithIds.put(R.id.txt_search_pugmark_header_b, 10);
        sViewsWithIds.put(R.id.txt_search_pugmark_body_b, 11);
        sViewsWithIds.put(R.id.layout_search_pugmark_image_b, 12);
        sViewsWithIds.put(R.id.img_circle_pugmark_b, 13);
        sViewsWithIds.put(R.id.img_hand_pugmark_b, 14);
    }
    // listeners
    private final android.view.View.OnTouchListener mTouchListener;
    private final android.view.View.OnClickListener mClickListener;

    public PugmarkSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots cover the root plus the fourteen mapped ids, and mapBindings returns them
        // in one array for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PugmarkSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used by setFragment to observe the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        // Only imageLayoutB has its tag cleared. It is the view that receives both listeners in
        // executeBindings.
        this.imageLayoutB.setTag(null);
        setRootTag(root);
        // listeners
        mTouchListener = new app.listener.PositionTouchListener(this, 2);
        // The touch listener gets source id 2 and the click listener source id 1. The callbacks
        // ignore sourceId because each kind of event has a single source.
        mClickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets only 0x2, the flag that makes executeBindings attach the
                // listeners.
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


    public void setFragment(@Nullable PugmarkViewModel fragment) {
        // Registers the view model as local field 0 so its change notifications reach
        // onFieldChange. The new value is then stored, flag 0x1 is set, property id 3 is announced
        // and a rebind is requested.
        updateRegistration(0, fragment);
        this.mViewModel = fragment;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. It goes through setFragment so that registration and
        // flags are updated as well.
        if (3 == variableId) {
            setFragment((PugmarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragment((PugmarkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragment(PugmarkViewModel Fragment, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the registered view model sets flag 0x1 and returns true; other
            // field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PugmarkViewModel fragment = mViewModel;
        // Example: after construction the flags are 0x2, so the first pass attaches both
        // listeners. A later setFragment leaves only 0x1, and that pass attaches nothing because
        // the listeners are already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageLayoutB.setOnClickListener(mClickListener);
            com.jalritor.app.application.TouchBinder.bindTouchListener(this.imageLayoutB, mTouchListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // fragment
        PugmarkViewModel fragment = mViewModel;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // With no view model the click is dropped; otherwise showIntroIfEnabled runs.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.showIntroIfEnabled();
        }
    }
    @Override
    public final boolean onItemTouch(int sourceId, android.view.View view, android.view.MotionEvent event) {
        // fragment
        PugmarkViewModel fragment = mViewModel;
        // fragment != null ? fragment.hideIntroIfEnabled() : false
        boolean fragmentHideIntroIfEnabledJavaLangObjectNull = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment.hideIntroIfEnabled()
        boolean fragmentHideIntroIfEnabled = false;


        // With no view model the touch is reported as not consumed (false). Otherwise
        // hideIntroIfEnabled decides.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragmentHideIntroIfEnabled = fragment.hideIntroIfEnabled();
            fragmentHideIntroIfEnabledJavaLangObjectNull = fragmentHideIntroIfEnabled;
        }
        return fragmentHideIntroIfEnabledJavaLangObjectNull;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
