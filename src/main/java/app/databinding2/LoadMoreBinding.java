/*
 * Binds a load-more card and turns the presenter's load state into which buttons, images and
 * shimmer are visible. Setting the presenter, or a change in the presenter or its stateLiveData
 * field, sets a dirty bit and asks for a rebind. executeBindings then takes and clears the bits
 * under the lock before it touches any view. Clicks on the card, retry and share views come back
 * through PositionClickListener ids 1 to 3 to onItemClick, which forwards them to the presenter
 * when one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.feed.model.item.LoadMoreItem;
import app.listener.PositionClickListener;

import carbon.widget.RelativeLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.ShimmerFrameLayout;
import com.jalritor.app.ui.customView.cards.LoadMorePresenter;

public class LoadMoreBinding extends ShimmerBaseBinding implements PositionClickListener.ClickCallback {

    // region Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four views found only by id fill slots 8 to 11 of the 12-slot array that mapBindings
     * builds.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader_layout, 8);
        sViewsWithIds.put(R.id.iv_downward_arrow_red, 9);
        sViewsWithIds.put(R.id.tv_load_more_message, 10);
        sViewsWithIds.put(R.id.tv_load_more_title, 11);
    }

    // endregion

    // region Member Data
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;
    /**
     * Each listener is created once, in the constructor, and carries its id (3, 1 or 2) back to
     * onItemClick.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // endregion

    // region Construction and binding helpers
    public LoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base to keep two observed slots: slot 0 for the state field and slot 1
        // for the presenter, the same numbering onFieldChange uses.
        super(bindingComponent, root, 2
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ShimmerFrameLayout) bindings[3]
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
        );
        // Clears the binding tags the layout put on these views once they are captured; setRootTag
        // then links the root view to this binding.
        retryButton.setTag(null);
        shareButton.setTag(null);
        thumbImage.setTag(null);
        iconImage.setTag(null);
        logoImage.setTag(null);
        shimmerLayout.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        cardLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Moves the slot-1 observation to the new presenter and stores it. It then marks bit 0x2,
     * notifies property 3 (the id setVariable accepts) and schedules a rebind.
     */
    public void setViewModel(LoadMorePresenter viewModel) {
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((LoadMorePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for a whole-object change (fieldId 0) sets that slot's bit and lets the
        // library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeState((ObservableField<LoadMoreItem.LoadState>) object, fieldId);
            case 1:
                return onChangeViewModel((LoadMorePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(ObservableField<LoadMoreItem.LoadState> ld_state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(LoadMorePresenter oldViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // endregion

    // region Member Methods
    @Override
    public final void onItemClick(int callbackId, View view) {
        // the view model may not be set yet
        boolean hasViewModel;
        // The ids match the listeners: 1 on cardLayout calls onLoadMoreClick, 2 on retryButton
        // calls onRetryClick and 3 on shareButton calls loadMore. Any other id does nothing.
        switch (callbackId) {
            case 1: // card_layout
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.onLoadMoreClick();
                }
                break;
            case 2: // retry
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.onRetryClick();
                }
                break;
            case 3: // share
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.loadMore();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoadMorePresenter viewModel = mViewModel;

        // 1. region visibility
        boolean shimmerLayoutVisible = false;
        boolean retryButtonVisible = false;
        boolean shareButtonVisible = false;
        boolean thumbImageVisible = false;
        boolean iconImageVisible = false;
        boolean logoImageVisible = false;

        // With no presenter or no state field, state is null and all three flags are false. That
        // leaves only thumbImage visible and hides both buttons, the icon, the logo and the
        // shimmer.
        if ((dirtyFlags & 0x7L) != 0) {
            final ObservableField<LoadMoreItem.LoadState> stateFlag = viewModel != null ? viewModel.stateLiveData : null;
            // Registers slot 0 again on every pass, so swapping presenters moves the observation
            // to the new stateLiveData, or drops it when that is null.
            updateRegistration(0, stateFlag);

            LoadMoreItem.LoadState state = stateFlag != null ? stateFlag.get() : null;
            final boolean isLoading = state == LoadMoreItem.LoadState.STATE_LOADING;
            final boolean isNoInternet = (state == LoadMoreItem.LoadState.STATE_NO_INTERNET);
            final boolean isFailure = (state == LoadMoreItem.LoadState.STATE_FAILURE);


            if ((dirtyFlags & 0x7L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isNoInternet) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (isFailure) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // shimmerLayout
            if (isLoading) {
                shimmerLayoutVisible = true;
            }
            //retryButton
            if (isFailure || isNoInternet) {
                dirtyFlags |= 0x10L;
                retryButtonVisible = true;
            } else {
                dirtyFlags |= 0x8L;
                retryButtonVisible = false;
            }
            //shareButton
            shareButtonVisible = isNoInternet;
            // STATE_LOADING turns the image set around: shimmer, iconImage and logoImage become
            // visible and thumbImage is hidden.
            thumbImageVisible = isLoading ? false : true;
            iconImageVisible = isLoading ? true : false;
            logoImageVisible = isLoading ? true : false;
        }
        // 2. click listeners
        if ((0x4 & dirtyFlags) != 0) {
            // Only a full invalidate (bit 0x4) attaches the listeners. They read mViewModel at
            // click time, so a presenter change does not need to attach them again.
            retryButton.setOnClickListener(mCallback2);
            shareButton.setOnClickListener(mCallback3);
            cardLayout.setOnClickListener(mCallback1);
        }

        // 3. set dynamic state
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs under the same check as the computation above. Without that check, the false
            // defaults would hide every view.
            retryButton.setVisibility(retryButtonVisible ? View.VISIBLE : View.GONE);
            shareButton.setVisibility(shareButtonVisible ? View.VISIBLE : View.GONE);
            thumbImage.setVisibility(thumbImageVisible ? View.VISIBLE : View.GONE);
            iconImage.setVisibility(iconImageVisible ? View.VISIBLE : View.GONE);
            logoImage.setVisibility(logoImageVisible ? View.VISIBLE : View.GONE);
            shimmerLayout.setVisibility(shimmerLayoutVisible ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 in place of any pending bits rather than adding it to them. 0x4 still
            // passes every 0x7 check, so state, visibility and listeners are all redone.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
    //endregion

}
