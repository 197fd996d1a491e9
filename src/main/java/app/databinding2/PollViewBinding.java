/*
 * Binds a poll-result article layout spread over several root views. It maps 25 slots into
 * ArticleBaseBinding and observes one ResultPresenter. Three click listeners come back through
 * PositionClickListener ids to onItemClick, which asks the presenter to refresh with true or
 * false, or to cancel. Setting or changing the presenter sets bit 0x1, but executeBindings only
 * does work for bit 0x2, which invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import carbon.widget.FrameLayout;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.ResultPresenter;

public class PollViewBinding extends ArticleBaseBinding implements PositionClickListener.ClickCallback {

    // region Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the result indicator is found by id, at slot 24. Slots 0 to 23 come from binding
        // tags, 25 in all.
        sViewsWithIds.put(R.id.poll_view_result_indicator, 24);
    }
    // endregion

    // region Member Data
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // endregion

    // region Construction and binding helpers
    public PollViewBinding(DataBindingComponent bindingComponent, View[] root) {
        // The View[] form of mapBindings scans every root view into one shared 25-slot array.
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private PollViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The base gets the first root view and one observed slot, slot 0, for the presenter.
        super(bindingComponent, root[0], 1,
                (View) bindings[1],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[5],
                (View) bindings[8],
                (ImageView) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[10],
                (View) bindings[14],
                (TextView) bindings[20],
                (ProgressBar) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[18],
                (View) bindings[24],
                (FrameLayout) bindings[7],
                (Guideline) bindings[6],
                (TextView) bindings[16],
                (View) bindings[21],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[17],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[9],
                (View) bindings[13],
                (TextView) bindings[19]);
        // Clears the binding tags left on the captured views; setRootTag below links every root
        // view to this binding.
        headerView.setTag(null);
        footerView.setTag(null);
        badgeView.setTag(null);
        shadowView.setTag(null);
        overlayView.setTag(null);
        coverImage.setTag(null);
        nameText.setTag(null);
        timeText.setTag(null);
        dividerView.setTag(null);
        commentText.setTag(null);
        loadingBar.setTag(null);
        likeCountText.setTag(null);
        replyCountText.setTag(null);
        mediaContainer.setTag(null);
        middleGuideline.setTag(null);
        dateText.setTag(null);
        footerDivider.setTag(null);
        avatarImage.setTag(null);
        verifiedImage.setTag(null);
        articleTitleText.setTag(null);
        summaryText.setTag(null);
        sourceText.setTag(null);
        bottomSpacer.setTag(null);
        countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Moves the slot-0 observation to the new presenter and stores it in the base field. It then
     * marks 0x1, notifies property 3 and schedules a rebind.
     */
    public void setViewModel(ResultPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is taken; any other id returns false.
        if (3 == variableId) {
            setViewModel((ResultPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ResultPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(ResultPresenter Old_ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the binding dirty and triggers a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        // The ids match the listeners: 1 on bottomSpacer refreshes with true, 2 on dividerView
        // refreshes with false and 3 on footerDivider cancels.
        switch (callbackId) {
            case 1: // bottom_spacer
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.onRefreshRequested(true);
                }
                break;
            case 2: // divider_view
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.onRefreshRequested(false);
                }
                break;
            case 3: // footer_divider
                hasViewModel = mViewModel != null;
                if (hasViewModel) {
                    mViewModel.cancel();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so changes during this pass set fresh
            // bits.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ResultPresenter viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            // Only bit 0x2 attaches the listeners. They read mViewModel at click time, so a
            // presenter change needs no new attachment.
            dividerView.setOnClickListener(mCallback2);
            footerDivider.setOnClickListener(mCallback3);
            bottomSpacer.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x2 rather than adding it to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion

}
