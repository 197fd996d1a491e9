/*
 * Binds a card layout to a NewsFeedController, resolving its views into the BaseCardBinding fields
 * and wiring one click listener on titleView. The setter registers the controller as an observable
 * and marks flag 0x1, while full invalidation marks 0x2. executeBindings reacts only to 0x2, by
 * attaching the listener. The click callback reads mViewModel when it fires, so a controller set
 * later is used without rebinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.NewsFeedController;

/**
 * Swipe card whose title click is forwarded to NewsFeedController.onLoadFailed.
 */
public class SwipeCardBinding2 extends BaseCardBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five layout ids map to slots 2 to 6 of a seven-slot array. Slot 0 is the root FrameLayout,
     * and slot 1 is not in this map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.swipe_up, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    public SwipeCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwipeCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position. Slot 1 becomes titleView, R.id.subtitle (5) becomes
        // subtitleView, R.id.swipe_up (6) becomes bodyView and R.id.title (4) becomes footerView.
        // R.id.card (2) and R.id.image (3) become rootLayout and imageView.
        super(bindingComponent, root, 1
            , (carbon.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root at slot 0 is not passed to BaseCardBinding, so it is kept here privately. Its
        // tag and titleView's tag are cleared before setRootTag runs.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 so that the next pass attaches the click listener.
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


    public void setSwipeCardViewModel(@Nullable NewsFeedController SwipeCardViewModel) {
        // Registering the controller as local field 0 routes its change notifications to
        // onFieldChange. Storing the value, setting flag 0x1, announcing property id 3 and
        // requesting a rebind follow.
        updateRegistration(0, SwipeCardViewModel);
        this.mViewModel = SwipeCardViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; other ids return false and have no effect.
        if (3 == variableId) {
            setSwipeCardViewModel((NewsFeedController) variable);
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
                return onChangeSwipeCardViewModel((NewsFeedController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwipeCardViewModel(NewsFeedController SwipeCardViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets flag 0x1 and returns true, but the next pass still attaches nothing
            // because executeBindings does not check that flag.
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
        NewsFeedController swipeCardViewModel = mViewModel;
        // Example: flags 0x2 from invalidateAll attach the listener, while flags 0x1 alone from
        // setSwipeCardViewModel skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // swipeCardViewModel != null
        boolean swipeCardViewModelJavaLangObjectNull = false;
        // swipeCardViewModel
        NewsFeedController swipeCardViewModel = mViewModel;


        // A click with no controller set does nothing. sourceId is ignored because there is only
        // the one listener.
        swipeCardViewModelJavaLangObjectNull = (swipeCardViewModel) != (null);
        if (swipeCardViewModelJavaLangObjectNull) {
            swipeCardViewModel.onLoadFailed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeCardViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
