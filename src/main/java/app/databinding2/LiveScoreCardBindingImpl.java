/*
 * Binds a LiveScoreCategoriesPresenter to a live-score card whose view fields belong to
 * CardBindingBase, and sends a click on badgeFrame to the presenter's showAddScoreDialog. The
 * constructor maps 15 slots, clears the tags of badgeFrame and contentLayout, creates one
 * PositionClickListener keyed 1 and invalidates everything. A presenter change only sets dirty bit
 * 0x1, while the listener is attached only on a full invalidate. Because onItemClick reads
 * optionViewModel at click time, a new presenter takes effect without re-attaching.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LiveScoreCardBindingImpl extends CardBindingBase implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 14 are found by id; slots 0 and 1 are not listed here but are still passed to
        // the base constructor.
        sViewsWithIds.put(com.jalritor.app.R.id.background_color, 2);
        sViewsWithIds.put(com.jalritor.app.R.id.background_image, 3);
        sViewsWithIds.put(com.jalritor.app.R.id.score_container, 4);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_logo, 5);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_name, 6);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_score, 7);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_subtext, 8);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_logo, 9);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_name, 10);
        sViewsWithIds.put(com.jalritor.app.R.id.vs_text, 11);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_score, 12);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_subtext, 13);
        sViewsWithIds.put(com.jalritor.app.R.id.live_score_button_lbl, 14);
    }
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public LiveScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, one entry for each index 0 to 14 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LiveScoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, number 0, holds the presenter. The views go to CardBindingBase in the
        // order its constructor takes, which is not index order: slot 14 comes fourth and slot 11
        // comes last.
        super(bindingComponent, root, 1
            , (carbon.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (carbon.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.badgeFrame.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.listener.PositionClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first pass, which
        // attaches the badgeFrame listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending 0x1 bit, which executeBindings never reads anyway.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable; any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter ViewModel) {
        // Watches the new presenter in slot 0, so its notifications come back through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        // The presenter is stored in optionViewModel, which both executeBindings and the click
        // callback read.
        this.optionViewModel = ViewModel;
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
                return onChangeViewModel((com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter ViewModel, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the lock, so updates made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter viewModel = optionViewModel;
        // Only a full invalidate reaches this block. For example, flags of 0x1 from a presenter
        // change skip it and leave the attached listener as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            this.badgeFrame.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackNotifierKey, android.view.View _internalCallbackViewArg_0) {
        com.jalritor.app.ui.customView.liveScore.categories.LiveScoreCategoriesPresenter viewModel = optionViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no presenter set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showAddScoreDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
