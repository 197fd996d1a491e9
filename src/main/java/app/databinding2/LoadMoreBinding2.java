/*
 * Binds a load-more card to a LoadMoreViewModel and sends the two button clicks back to the view
 * model. From the view model's loadState field it derives the visibility of the primary button,
 * retry button, arrow, two state icons and shimmer. The binding observes the view model in local
 * slot 1 and its loadState field in slot 0, and each change sets a bit in mDirtyFlags.
 * executeBindings takes those bits, reads the state once and writes all six visibilities whenever
 * any of the low three bits is set. Click listeners are attached only on a full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class LoadMoreBinding2 extends ShimmerLoaderBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 of the mapBindings array hold these untagged views. Slot 0 is the root and
     * slots 1 to 6 are the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_card_load_more, 7);
        sViewsWithIds.put(R.id.loader_layout, 8);
        sViewsWithIds.put(R.id.iv_downward_arrow_red, 9);
        sViewsWithIds.put(R.id.tv_load_more_message, 10);
        sViewsWithIds.put(R.id.tv_load_more_title, 11);
    }
    /**
     * Bit 0x1 marks a change of loadState, 0x2 a new or changed view model and 0x4 a full
     * invalidation. Bits from 0x8 up are set only on the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener loadMoreClickListener;
    private final android.view.View.OnClickListener retryClickListener;

    public LoadMoreBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoadMoreBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for loadState and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.jalritor.app.ui.customView.ShimmerFrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (carbon.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.primaryButton.setTag(null);
        this.retryButton.setTag(null);
        this.arrowImage.setTag(null);
        this.stateIconOne.setTag(null);
        this.stateIconThree.setTag(null);
        this.shimmerLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        loadMoreClickListener = new app.listener.PositionClickListener(this, 1);
        // In executeBindings, id 1 is attached to the primary button and id 2 to the retry button.
        // onItemClick turns them into onRetryClicked and onRetry.
        retryClickListener = new app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. It passes the 0x7 test, so visibilities are recomputed, and it
                // also attaches the listeners.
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
            setViewModel((com.jalritor.app.ui.customView.cards.LoadMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.customView.cards.LoadMoreViewModel ViewModel) {
        // Slot 1 now watches the new view model; its notices arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loadState field and slot 1 the view model, matching the indices given to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.databinding.ObservableField<app.feed.model.item.LoadMoreItem.LoadState>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.jalritor.app.ui.customView.cards.LoadMoreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableField<app.feed.model.item.LoadMoreItem.LoadState> State, int fieldId) {
        // Any field id other than 0 is ignored and does not mark the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.cards.LoadMoreViewModel ViewModel, int fieldId) {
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
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalritor.app.ui.customView.cards.LoadMoreViewModel viewModel = this.viewModel;



        switch(sourceId) {
            case 1: {
                // Uses the local copy taken above so the null check and the call refer to the same
                // view model. Without a view model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetryClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRetry();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a change that lands mid-pass set fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.cards.LoadMoreViewModel viewModel = this.viewModel;
        app.feed.model.item.LoadMoreItem.LoadState viewModelStateGet = null;
        int primaryButtonVisibility = 0;
        boolean viewModelStateLoading = false;
        int loadingVisibility = 0;
        int arrowVisibility = 0;
        int retryButtonVisibility = 0;

        // Worked case for STATE_NO_INTERNET: the state is not loading, so the shimmer and both
        // state icons are GONE and the arrow is VISIBLE. No-internet makes the retry button
        // VISIBLE. The state is not success either, so the primary button is VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.ObservableField<app.feed.model.item.LoadMoreItem.LoadState> viewModelState = null;

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.loadState;
                }
                // Re-registering on each pass keeps slot 0 on the loadState object of the current
                // view model.
                updateRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }

                // read viewModel.state.get() == LoadState.STATE_LOADING
                viewModelStateLoading = (viewModelStateGet) == (app.feed.model.item.LoadMoreItem.LoadState.STATE_LOADING);
                // read viewModel.state.get() == LoadState.STATE_NO_INTERNET
                boolean viewModelStateNoInternet = (viewModelStateGet) == (app.feed.model.item.LoadMoreItem.LoadState.STATE_NO_INTERNET);

            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateLoading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateNoInternet) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.state.get() == LoadState.STATE_LOADING ? View.VISIBLE : View.GONE
                loadingVisibility = ((viewModelStateLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.state.get() == LoadState.STATE_LOADING ? View.GONE : View.VISIBLE
                arrowVisibility = ((viewModelStateLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.state.get() == LoadState.STATE_NO_INTERNET ? View.VISIBLE : View.GONE
                retryButtonVisibility = ((viewModelStateNoInternet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read viewModel.state.get() == LoadState.STATE_SUCCESS, only evaluated when not loading
        boolean viewModelStateLoadingOrSuccess = ((0x8L & dirtyFlags) != 0) && ((viewModelStateGet) == (app.feed.model.item.LoadMoreItem.LoadState.STATE_SUCCESS));
        // The success check above only counts when bit 0x8, the not-loading branch, is set. When
        // loading, the ternary here yields true regardless. So the primary button is GONE while
        // loading or after success: STATE_SUCCESS gives GONE, STATE_LOADING gives GONE and
        // STATE_NO_INTERNET gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.state.get() == LoadState.STATE_LOADING ? true : viewModel.state.get() == LoadState.STATE_SUCCESS
                viewModelStateLoadingOrSuccess = ((viewModelStateLoading) ? (true) : (viewModelStateLoadingOrSuccess));
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelStateLoadingOrSuccess) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (loading or success) ? View.GONE : View.VISIBLE
                primaryButtonVisibility = ((viewModelStateLoadingOrSuccess) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners change only on a full invalidation because they are created once in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(loadMoreClickListener);
            this.retryButton.setOnClickListener(retryClickListener);
        }
        // The three loading views receive one shared value, so they appear and disappear together.
        if ((dirtyFlags & 0x7L) != 0) {

            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.retryButton.setVisibility(retryButtonVisibility);
            this.arrowImage.setVisibility(arrowVisibility);
            this.stateIconOne.setVisibility(loadingVisibility);
            this.stateIconThree.setVisibility(loadingVisibility);
            this.shimmerLayout.setVisibility(loadingVisibility);
        }
    }
}
