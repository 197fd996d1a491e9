/*
 * Binds a video item layout to a VideoImagePresenter so that taps on two frames ask the presenter
 * to move to the next or the previous video. The constructor maps five views, passes four of them
 * to VideoOpinionPlayerBinding, and wires two PositionClickListener instances whose numbers, 1 and
 * 2, are the values onItemClick switches on. setPresenter stores the presenter in mViewModel and
 * watches it. executeBindings only attaches the two listeners, on the pass after invalidateAll.
 * Click handling reads the presenter when the tap happens, so replacing the presenter needs no
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;

public class NewsItemBinding extends VideoOpinionPlayerBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 come by id; slots 1 and 2 are the two frames found by binding tag, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_image, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final RelativeLayout root;
    // listeners
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener previousClickListener;

    public NewsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two tagged frames and the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: slot 0 is the presenter registered in setPresenter.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ProgressBar) bindings[4]
            );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The tags of the tag-located views are cleared once mapping is done.
        this.playerContainer.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        // listeners
        nextClickListener = new PositionClickListener(this, 1);
        previousClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, the only bit executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setPresenter((com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter Presenter) {
        // Slot 0 now watches this presenter; null drops the watch.
        updateRegistration(0, Presenter);
        // The presenter goes into the inherited mViewModel field, which is the field onItemClick
        // reads.
        this.mViewModel = Presenter;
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
                return onPresenterChanged((com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onPresenterChanged(com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter Presenter, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1. executeBindings does not test that bit, so it only keeps
            // hasPendingBindings true until the next pass.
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
        com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter presenter = mViewModel;
        // Example: after invalidateAll the bits are 0x2, so both listeners attach. A setPresenter
        // afterwards gives 0x1, and 0x1 & 0x2 = 0, so nothing is attached again.
        if ((dirtyFlags & 0x2L) != 0) {
            // A tap on playerContainer moves forward and a tap on overlay moves back.
            this.playerContainer.setOnClickListener(nextClickListener);
            this.overlay.setOnClickListener(previousClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean mViewModelPresenterNotNull = false;
        com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter mViewModel = this.mViewModel;

        // Other positions do nothing, and a null presenter turns either tap into a no-op.
        switch(position) {
            case 1: {
                mViewModelPresenterNotNull = (mViewModel) != (null);

                if (mViewModelPresenterNotNull) {
                    mViewModel.notifyNextVideo();
                }
                break;
            }
            case 2: {
                mViewModelPresenterNotNull = (mViewModel) != (null);

                if (mViewModelPresenterNotNull) {
                    mViewModel.notifyPreviousVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
