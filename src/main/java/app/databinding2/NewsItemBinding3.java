/*
 * Binds an ImageCardPresenter's eight ObservableBoolean states to the visibility and clickability
 * of views on a news-item card. The public constructor maps the layout into a 24-slot array,
 * clears the views' tags, creates seven PositionClickListeners with ids 1–7 and calls
 * invalidateAll. setViewModel, or a change on any observed state, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes a snapshot of those bits and clears them under a lock.
 * It then re-reads only the flagged states, re-registers their observers and applies the results
 * to the views. Taps come back through onItemClick, which calls a presenter method chosen by the
 * listener's id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.listener.PositionClickListener;
import com.jalritor.app.R;

public class NewsItemBinding3 extends NewsPageBinding implements PositionClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array.
     * mapBindings fills slots 0–8 from the layout's view tags, and the constructor then clears
     * those tags with setTag(null).
     */
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // For example, news_image_container is stored at bindings[9] and passed to the superclass
        // as a FrameLayout.
        sViewsWithIds.put(R.id.news_image_container, 9);
        sViewsWithIds.put(R.id.news_image_gallery, 10);
        sViewsWithIds.put(R.id.news_info_icon, 11);
        sViewsWithIds.put(R.id.image_for_representation_only_text, 12);
        sViewsWithIds.put(R.id.info_close_icon_container, 13);
        sViewsWithIds.put(R.id.info_close_icon, 14);
        sViewsWithIds.put(R.id.quick_article_indicator, 15);
        sViewsWithIds.put(R.id.quick_article_indicator_icon, 16);
        sViewsWithIds.put(R.id.youtube_native_view, 17);
        sViewsWithIds.put(R.id.news_video_opinions, 18);
        sViewsWithIds.put(R.id.news_text, 19);
        sViewsWithIds.put(R.id.news_byline_flipper, 20);
        sViewsWithIds.put(R.id.flipper_child_1, 21);
        sViewsWithIds.put(R.id.flipper_child_2, 22);
        sViewsWithIds.put(R.id.bottom_bar, 23);
    }
    // views
    private final android.widget.FrameLayout mRootFrame;
    /**
     * This frame comes from bindings[5] and is held only by this class. executeBindings sets both
     * its visibility, from errorState, and its click handling, from readyState.
     */
    private final android.widget.FrameLayout mInfoContainer;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener wraps this binding with a fixed id that onItemClick switches on. The digit in
     * the field name equals that id.
     */
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Bits 0x1–0x80 mark the eight ObservableBoolean slots in local-field order, 0x100 marks the
     * view model and 0x200 marks a full rebind. executeBindings sets higher bits to record which
     * branch it took. The field starts at -1L (every bit set) until invalidateAll in the
     * constructor replaces it with 0x200.
     */
    private long mDirtyFlags = -1L;


    /**
     * mapBindings scans root into a 24-slot array (indexes 0–23), which the private constructor
     * unpacks into typed views.
     */
    public NewsItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private NewsItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields: the ObservableBoolean slots 0–7 plus the view
        // model at slot 8. These match the cases of onFieldChange.
        super(bindingComponent, root, 9
                , (com.jalritor.app.ui.customView.BottomBarView) bindings[23]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ViewAnimator) bindings[20]
                , (carbon.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (com.jalritor.app.ui.customView.imageGallery.NewsImageGallery) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (com.jalritor.app.ui.customView.MaxLinesTextView) bindings[19]
                , (com.jalritor.app.ui.customView.MaxLinesTextView) bindings[7]
                , (com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsView) bindings[18]
                , (android.widget.FrameLayout) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (com.jalritor.app.ui.customView.youtube.YoutubeNativeView) bindings[17]
        );
        // These are the views that mapBindings found by tag, so their tags are cleared once they
        // are found. setRootTag then stores this binding on the root view.
        this.shareIcon.setTag(null);
        this.infoContainer.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mInfoContainer = (android.widget.FrameLayout) bindings[5];
        this.mInfoContainer.setTag(null);
        this.bannerLayout.setTag(null);
        this.playIcon.setTag(null);
        this.summaryText.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionClickListener(this, 3);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback5 = new PositionClickListener(this, 5);
        // Replaces the initial -1L with the full-rebind bit and schedules the first
        // executeBindings. As a result, the three listeners that depend on no observable are
        // attached before any view model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted. Any other id returns false and changes nothing. Passing
        // an object of the wrong type for id 3 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {

            setViewModel((com.jalritor.app.ui.customView.cards.ImageCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0–7 are the presenter's
        // ObservableBoolean fields and 8 is the presenter itself. An unknown slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFieldChangeBit0((ObservableBoolean) object, fieldId);
            case 1:
                return onFieldChangeBit1((ObservableBoolean) object, fieldId);
            case 2:
                return onFieldChangeBit2((ObservableBoolean) object, fieldId);
            case 3:
                return onFieldChangeBit3((ObservableBoolean) object, fieldId);
            case 4:
                return onFieldChangeBit4((ObservableBoolean) object, fieldId);
            case 5:
                return onFieldChangeBit5((ObservableBoolean) object, fieldId);
            case 6:
                return onFieldChangeBit6((ObservableBoolean) object, fieldId);
            case 7:
                return onFieldChangeBit7((ObservableBoolean) object, fieldId);
            case 8:
                return onFieldChangeViewModel((com.jalritor.app.ui.customView.cards.ImageCardPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts. That is the whole-object change reported by ObservableBoolean.set. It
     * sets bit 0x1 (visibleState) and returns true so that a rebind is scheduled. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onFieldChangeBit0(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 (titleState) sets bit 0x2 on a whole-object change.
     */
    private boolean onFieldChangeBit1(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 (readyState) sets bit 0x4.
     */
    private boolean onFieldChangeBit2(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 (bodyState) sets bit 0x8.
     */
    private boolean onFieldChangeBit3(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 (loadingState) sets bit 0x10.
     */
    private boolean onFieldChangeBit4(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 (progressState) sets bit 0x20.
     */
    private boolean onFieldChangeBit5(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 (errorState) sets bit 0x40.
     */
    private boolean onFieldChangeBit6(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 (subtitleState) sets bit 0x80.
     */
    private boolean onFieldChangeBit7(ObservableBoolean BitWatcher, int fieldId) {
        switch (fieldId) {

            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A change on the presenter as a whole sets 0x100. setViewModel sets the same bit, and each
     * field group in executeBindings tests for it, so all eight states are re-read.
     */
    private boolean onFieldChangeViewModel(com.jalritor.app.ui.customView.cards.ImageCardPresenter object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change that arrives during binding
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so a concurrent setViewModel cannot switch
        // presenters partway through. A null presenter gives false for every state and GONE for
        // every visibility.
        com.jalritor.app.ui.customView.cards.ImageCardPresenter viewModel = this.viewModel;
        int viewModelBodyStateIsLoadedViewVISIBLEViewGONE = 0;
        boolean viewModelVisibleStateIsLoaded = false;
        boolean viewModelErrorStateIsLoaded = false;
        int viewModelErrorStateIsLoadedViewVISIBLEViewGONE = 0;
        int viewModelProgressStateIsLoadedViewVISIBLEViewGONE = 0;
        boolean viewModelAdIsReady = false;
        boolean viewModelVisibleStateIsLoadedViewGONEViewVISIBLE = false;
        boolean viewModelLoadingStateIsLoaded = false;
        boolean viewModelBodyStateIsLoaded = false;
        boolean viewModelProgressStateIsLoaded = false;
        int viewModelTitleStateIsLoadedViewVISIBLEViewGONE = 0;
        boolean viewModelTitleStateIsLoaded = false;
        boolean viewModelSubtitleStateIsLoaded = false;

        // 0x3ff covers bits 0x1–0x200. Each group below tests its own bit plus 0x300. For example,
        // dirty 0x200 alone (from invalidateAll) re-reads all eight states, while 0x4 alone
        // re-reads only readyState.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                final ObservableBoolean viewModelVisibleState;
                if (viewModel != null) {
                    viewModelVisibleState = viewModel.visibleState;
                } else {
                    viewModelVisibleState = null;
                }
                // Registering slot 0 with the current field, or with null, moves observation to
                // that object. A later set() on it then reaches onFieldChangeBit0, and the
                // previous presenter's field is no longer observed.
                updateRegistration(0, viewModelVisibleState);


                if (viewModelVisibleState != null) {
                    // read viewModel.visibleState.get()
                    viewModelVisibleStateIsLoaded = viewModelVisibleState.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModelVisibleStateIsLoaded) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read viewModel.visibleState.get() ? true : false
                viewModelVisibleStateIsLoadedViewGONEViewVISIBLE = viewModelVisibleStateIsLoaded;
            }

            // titleState sets dateText to VISIBLE when true and GONE otherwise.
            if ((dirtyFlags & 0x302L) != 0) {
                final ObservableBoolean viewModelTitleState;
                if (viewModel != null) {
                    viewModelTitleState = viewModel.titleState;
                } else {
                    viewModelTitleState = null;
                }
                updateRegistration(1, viewModelTitleState);


                if (viewModelTitleState != null) {
                    // read viewModel.titleState.get()
                    viewModelTitleStateIsLoaded = viewModelTitleState.get();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelTitleStateIsLoaded) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.titleState.get() ? View.VISIBLE : View.GONE
                viewModelTitleStateIsLoadedViewVISIBLEViewGONE = ((viewModelTitleStateIsLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // readyState is used only as a boolean, to set the clickable flag of mInfoContainer.
            if ((dirtyFlags & 0x304L) != 0) {
                final ObservableBoolean viewModelReadyState;
                if (viewModel != null) {
                    viewModelReadyState = viewModel.readyState;
                } else {
                    viewModelReadyState = null;
                }
                updateRegistration(2, viewModelReadyState);


                if (viewModelReadyState != null) {
                    // read viewModel.readyState.get()
                    viewModelAdIsReady = viewModelReadyState.get();
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModelAdIsReady) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }

            // bodyState sets shareIcon visibility: VISIBLE when true, GONE otherwise.
            if ((dirtyFlags & 0x308L) != 0) {
                final ObservableBoolean viewModelBodyState;
                if (viewModel != null) {
                    viewModelBodyState = viewModel.bodyState;
                } else {
                    viewModelBodyState = null;
                }
                updateRegistration(3, viewModelBodyState);


                if (viewModelBodyState != null) {
                    // read viewModel.bodyState.get()
                    viewModelBodyStateIsLoaded = viewModelBodyState.get();
                }
                if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModelBodyStateIsLoaded) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.bodyState.get() ? View.VISIBLE : View.GONE
                viewModelBodyStateIsLoadedViewVISIBLEViewGONE = ((viewModelBodyStateIsLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // loadingState sets the clickable flag of infoContainer.
            if ((dirtyFlags & 0x310L) != 0) {
                final ObservableBoolean viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                } else {
                    viewModelLoadingState = null;
                }
                updateRegistration(4, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.get()
                    viewModelLoadingStateIsLoaded = viewModelLoadingState.get();
                }
                if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModelLoadingStateIsLoaded) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }

            // progressState sets authorText visibility.
            if ((dirtyFlags & 0x320L) != 0) {
                final ObservableBoolean viewModelProgressState;
                if (viewModel != null) {
                    viewModelProgressState = viewModel.progressState;
                } else {
                    viewModelProgressState = null;
                }
                updateRegistration(5, viewModelProgressState);


                if (viewModelProgressState != null) {
                    // read viewModel.progressState.get()
                    viewModelProgressStateIsLoaded = viewModelProgressState.get();
                }
                if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModelProgressStateIsLoaded) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }


                // read viewModel.progressState.get() ? View.VISIBLE : View.GONE
                viewModelProgressStateIsLoadedViewVISIBLEViewGONE = ((viewModelProgressStateIsLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // errorState sets mInfoContainer visibility.
            if ((dirtyFlags & 0x340L) != 0) {
                final ObservableBoolean viewModelErrorState;
                if (viewModel != null) {
                    viewModelErrorState = viewModel.errorState;
                } else {
                    viewModelErrorState = null;
                }
                updateRegistration(6, viewModelErrorState);


                if (viewModelErrorState != null) {
                    // read viewModel.errorState.get()
                    viewModelErrorStateIsLoaded = viewModelErrorState.get();
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModelErrorStateIsLoaded) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.errorState.get() ? View.VISIBLE : View.GONE
                viewModelErrorStateIsLoadedViewVISIBLEViewGONE = ((viewModelErrorStateIsLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // subtitleState sets the clickable flag of shareIcon.
            if ((dirtyFlags & 0x380L) != 0) {
                final ObservableBoolean viewModelSubtitleState;
                if (viewModel != null) {
                    viewModelSubtitleState = viewModel.subtitleState;
                } else {
                    viewModelSubtitleState = null;
                }
                updateRegistration(7, viewModelSubtitleState);


                if (viewModelSubtitleState != null) {
                    // read viewModel.subtitleState.get()
                    viewModelSubtitleStateIsLoaded = viewModelSubtitleState.get();
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModelSubtitleStateIsLoaded) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // The views are updated only after all reads, and only for groups whose bits were set, so
        // a change to one state touches only its own views.
        if ((dirtyFlags & 0x308L) != 0) {

            this.shareIcon.setVisibility(viewModelBodyStateIsLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // ViewBindingAdapter.setOnClick attaches the listener and then sets the view's
            // clickable flag from the boolean. Taps on shareIcon therefore reach id 4 (hideAd)
            // only while subtitleState is true.
            ViewBindingAdapter.setOnClick(this.shareIcon, mCallback4, viewModelSubtitleStateIsLoaded);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // infoContainer forwards id 6 (impressionAd) and is clickable while loadingState is
            // true.
            ViewBindingAdapter.setOnClick(this.infoContainer, mCallback6, viewModelLoadingStateIsLoaded);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mInfoContainer.setVisibility(viewModelErrorStateIsLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // mInfoContainer forwards id 5 (clickAd) and is clickable while readyState is true.
            ViewBindingAdapter.setOnClick(this.mInfoContainer, mCallback5, viewModelAdIsReady);
        }
        // These three listeners depend on no observable, so they are attached only on a full
        // rebind (bit 0x200) and stay attached afterwards.
        if ((dirtyFlags & 0x200L) != 0) {

            this.bannerLayout.setOnClickListener(mCallback1);
            this.playIcon.setOnClickListener(mCallback2);
            this.summaryText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.authorText.setVisibility(viewModelProgressStateIsLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // authorText forwards id 3 (pauseAd) and is clickable while visibleState is true. Its
            // visibility is driven separately, by progressState.
            ViewBindingAdapter.setOnClick(this.authorText, mCallback3, viewModelVisibleStateIsLoadedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // With a null presenter, titleState reads as false, so dateText becomes GONE.
            this.dateText.setVisibility(viewModelTitleStateIsLoadedViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.jalritor.app.ui.customView.cards.ImageCardPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Taps that arrive before a view model is set, or after it is cleared, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // callbackArg_0 is the id that was given to the PositionClickListener. For example, a
            // tap on bannerLayout carries id 1 and calls dismissAd, and a tap on summaryText
            // carries id 7 and calls loadAd. The view argument is not used.
            switch (callbackArg_0) {
                case 3: {
                    viewModel.pauseAd();
                    break;
                }
                case 7: {
                    viewModel.loadAd();
                    break;
                }
                case 6: {
                    viewModel.impressionAd();
                    break;
                }
                case 1: {
                    viewModel.dismissAd();
                    break;
                }
                case 4: {
                    viewModel.hideAd();
                    break;
                }
                case 2: {
                    viewModel.showAd();
                    break;
                }
                case 5: {
                    viewModel.clickAd();
                    break;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit remains, including the initial -1L and bits set since
        // the last executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by the full-rebind bit,
            // which every group in executeBindings treats as dirty.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    public void setViewModel(final com.jalritor.app.ui.customView.cards.ImageCardPresenter viewModel) {
        // Observing slot 8 lets whole-presenter change notifications set 0x100. The presenter is
        // registered first, then stored, then marked dirty. After that, observers of variable 3,
        // the id setVariable accepts, are notified and a rebind is scheduled.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
