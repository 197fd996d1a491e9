/*
 * Binds a LiveScorePresenter to the bottom bar and turns clicks on two views into presenter calls.
 * The constructor maps the inflated hierarchy into a 17-slot array, passes the views to the base
 * class, creates two PositionClickListener instances keyed 1 and 2, and marks everything dirty.
 * Setting a presenter, or a change it reports, sets a dirty bit and asks for a rebind.
 * executeBindings then consumes the bits, but only the full-invalidate bit attaches the listeners.
 * onItemClick reads the presenter stored at click time, so swapping presenters needs no re-wiring.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LiveScoreBottomBarBindingImpl extends LiveScoreBottomBarBinding implements app.listener.PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed; the
        // constructor still receives those views and clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.bg, 2);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_logo, 3);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_label, 4);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_label_container, 5);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_score, 6);
        sViewsWithIds.put(com.jalritor.app.R.id.team1_sublabel, 7);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_logo, 8);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_label, 9);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_label_container, 10);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_score, 11);
        sViewsWithIds.put(com.jalritor.app.R.id.team2_sublabel, 12);
        sViewsWithIds.put(com.jalritor.app.R.id.live_score_header, 13);
        sViewsWithIds.put(com.jalritor.app.R.id.vs_text, 14);
        sViewsWithIds.put(com.jalritor.app.R.id.brand_logo, 15);
        sViewsWithIds.put(com.jalritor.app.R.id.secondary_label, 16);
    }
    // listeners
    private final android.view.View.OnClickListener clickListenerSecondary;
    /**
     * Key 2 listener, attached to bottomBarLogo; clickListenerSecondary uses key 1 and goes on the
     * root ConstraintLayout.
     */
    private final android.view.View.OnClickListener clickListener;

    public LiveScoreBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of 17 entries, one for each slot 0 to 16,
        // which the private constructor casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveScoreBottomBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observer-slot count; only slot 0, the presenter, is ever registered.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        this.bottomBarLogo.setTag(null);
        this.root.setTag(null);
        // This root is the constructor parameter, the inflated view, not the inherited root field.
        setRootTag(root);
        // listeners
        clickListener = new app.listener.PositionClickListener(this, 2);
        clickListenerSecondary = new app.listener.PositionClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit. 0x2 alone is enough,
                // because executeBindings tests only 0x2, which re-attaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by setViewModel before the pass
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is handled. Any other id returns false without touching state, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter ViewModel) {
        // Registers the new presenter in observer slot 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on, since the click callbacks
            // read mViewModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; other field ids return false
        // and so cause no rebind.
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
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter viewModel = mViewModel;
        // Example: right after construction dirtyFlags is 0x2, so both listeners are attached; a
        // later setViewModel gives 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bottomBarLogo.setOnClickListener(clickListener);
            this.root.setOnClickListener(clickListenerSecondary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int _internalCallbackNotifierKey, android.view.View _internalCallbackViewArg_0) {
        boolean result = false;
        // Key 1 comes from the root listener and calls onShareClicked; key 2 comes from the
        // bottomBarLogo listener and calls onBackClicked. Any other key does nothing.
        switch(_internalCallbackNotifierKey) {
            case 1: {
                com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter viewModel = mViewModel;


                // A click before any presenter is set, or after null is set, is ignored.
                result = (viewModel) != null;
                if (result) {


                    viewModel.onShareClicked();
                }
                break;
            }
            case 2: {
                com.jalritor.app.ui.customView.liveScore.bottomBar.LiveScorePresenter viewModel = mViewModel;


                result = (viewModel) != null;
                if (result) {


                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
