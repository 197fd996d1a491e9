/*
 * Binds a loading card layout to a LoadCardController. Depending on the controller's loadingState
 * flag, it shows either the progress bar or the icon, texts, action button and close view, and it
 * forwards card and action-button clicks to the controller. State changes reach the binding
 * through onFieldChange, which sets bits in mDirtyFlags. After requestRebind, the library calls
 * executeBindings, which takes and clears those bits under the object lock and writes only the
 * views whose bits are set. The constructor must end with invalidateAll so the first pass attaches
 * the click listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class BoxBinding extends AbstractBoxBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 10 of the array
     * mapBindings fills. Slot 0 is the root and slots 1 to 7 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.box_top, 8);
        sViewsWithIds.put(R.id.box_middle, 9);
        sViewsWithIds.put(R.id.box_bottom, 10);
    }
    /**
     * Bit 0x1 marks a new or changed view model, 0x2 a change of its loadingState flag and 0x4 a
     * full invalidation. Higher bits are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener cardClickListener;

    public BoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses eleven slots: index 0 is the root frame, 1 to 7 are the tagged views and 8 to 10
        // are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 watches the view model and slot 1
        // watches its loadingState flag.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[7]
            );
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.closeView.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new app.listener.PositionClickListener(this, 2);
        // Source ids 1 and 2 come back to onItemClick, which maps 1 (the card) to retryLoad and 2
        // (the action button) to completeLoad.
        cardClickListener = new app.listener.PositionClickListener(this, 1);
        // Sets only bit 0x4, which is what makes the first executeBindings attach both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them. 0x4 alone still passes the 0x7
                // test in executeBindings, so a full rebind recomputes every visibility.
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.customView.cards.LoadCardController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.customView.cards.LoadCardController ViewModel) {
        // Moves local field slot 0 to the new controller so its change notices reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the controller and 1 for its
        // loadingState flag. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalritor.app.ui.customView.cards.LoadCardController) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.cards.LoadCardController ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty. A notice for any other property id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalritor.app.ui.customView.cards.LoadCardController viewModel = mViewModel;
        // viewModel != null



        switch(sourceId) {
            case 1: {
                // The controller is copied to a local first, so the null test and the call see the
                // same object even if setViewModel runs meanwhile. A click with no controller does
                // nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.retryLoad();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.completeLoad();
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a change that arrives
            // during this pass sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.cards.LoadCardController viewModel = mViewModel;
        boolean flagViewModelLoadingStateGetFlagGetInt0 = false;
        int androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE = 0;
        int viewModelLoadingStateGetFlagGetAndroidItemStateViewModelLoadingStateGetFlagView8 = 0;
        androidx.databinding.ObservableBoolean flag = null;

        // Worked case: a controller whose loadingState holds true gives VISIBLE for the icon,
        // title, subtitle, action button and close view, and GONE for the progress bar. A null
        // controller or null flag reads as false and gives the reverse.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loadingState
                    flag = viewModel.loadingState;
                }
                // Re-registered on each pass so slot 1 follows whichever loadingState object the
                // current controller holds.
                updateRegistration(1, flag);


                if (flag != null) {
                    // read viewModel.loadingState.get()
                    flagViewModelLoadingStateGetFlagGetInt0 = flag.get();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(flagViewModelLoadingStateGetFlagGetInt0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.loadingState.get() ? View.VISIBLE : View.GONE
                androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE = ((flagViewModelLoadingStateGetFlagGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.loadingState.get() ? View.GONE : View.VISIBLE
                viewModelLoadingStateGetFlagGetAndroidItemStateViewModelLoadingStateGetFlagView8 = ((flagViewModelLoadingStateGetFlagGetInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.iconView.setVisibility(androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE);
            this.titleView.setVisibility(androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE);
            this.subtitleView.setVisibility(androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE);
            this.progressBar.setVisibility(viewModelLoadingStateGetFlagGetAndroidItemStateViewModelLoadingStateGetFlagView8);
            this.actionButton.setVisibility(androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE);
            this.closeView.setVisibility(androidItemStateViewModelLoadingStateGetFlagGetViewVISIBLEAndroidItemStateViewModelLoadingStateGetFlagGetViewGONE);
        }
        // Listeners are attached only on a full invalidation, since they are created once in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardLayout.setOnClickListener(cardClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
    }
}
