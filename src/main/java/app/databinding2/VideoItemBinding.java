/*
 * Binds a video item layout to a VideoOpinionPresenter2. A click on the thumbnail goes to
 * onOpinionsClicked and a click on the icon view goes to toggleLike. The view model is observed in
 * local slot 0 and sets bit 0x1 when it changes, while invalidateAll sets bit 0x2. executeBindings
 * reacts only to 0x2 by attaching the two listeners, so view model changes produce no view writes
 * here. The superclass holds the icon, the two text views and the MyGifVideoPlayer passed in from
 * the mapped array.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;

public class VideoItemBinding extends GifVideoBinding implements app.listener.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 of the six-slot array come from these ids; 0 is the root, 1 the thumbnail and 2
     * the icon.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.views, 5);
    }
    /**
     * Bit 0x1 marks a new or changed view model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.ImageView thumbnailView;
    // listeners
    private final android.view.View.OnClickListener thumbnailClickListener;
    private final android.view.View.OnClickListener cardClickListener;

    public VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.jalritor.app.ui.customView.MyGifVideoPlayer) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // listeners
        thumbnailClickListener = new app.listener.PositionClickListener(this, 1);
        // Id 1 belongs to the thumbnail and id 2 to the icon view; onItemClick maps them to
        // onOpinionsClicked and toggleLike.
        cardClickListener = new app.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the only bit executeBindings tests, so a full rebind reattaches both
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.activities.VideoOpinionPresenter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.jalritor.app.ui.activities.VideoOpinionPresenter2 ViewModel) {
        // Slot 0 now watches the new presenter; its notices come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((com.jalritor.app.ui.activities.VideoOpinionPresenter2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.activities.VideoOpinionPresenter2 ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1; notices for other ids are dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jalritor.app.ui.activities.VideoOpinionPresenter2 viewModel = this.viewModel;
        // viewModel != null



        switch(sourceId) {
            case 1: {
                // The presenter is read into a local once, so the null test and the call use the
                // same object. With no presenter the click does nothing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onOpinionsClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toggleLike();
                }
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so changes arriving during the
            // pass are kept for the next one.
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.activities.VideoOpinionPresenter2 viewModel = this.viewModel;

        // Bit 0x1 alone, from setViewModel, skips this block and writes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.thumbnailView.setOnClickListener(thumbnailClickListener);
            this.iconView.setOnClickListener(cardClickListener);
        }
    }
}
