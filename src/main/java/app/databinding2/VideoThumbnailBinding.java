/*
 * Binds a video thumbnail: it maps the root, the container and three views found by id into
 * VideoBinding and observes one YoutubeNativePresenter. On a full rebind it attaches one click
 * listener to the container. A click routed back to onItemClick calls showCard on the presenter
 * held at that moment, or does nothing when none is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.youtube.YoutubeNativePresenter;

/**
 * YouTube video thumbnail.
 */

public class VideoThumbnailBinding extends VideoBinding implements PositionClickListener.ClickCallback {

    // region Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views found by id fill slots 2 to 4; slot 0 is the root and slot 1 the container, five
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_thumbnail, 2);
        sViewsWithIds.put(R.id.image_video_button, 3);
        sViewsWithIds.put(R.id.video, 4);
    }
    // endregion

    // region Member Data
    private final FrameLayout rootLayout;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 means the presenter was set or changed, 0x2 means a full invalidate. The value
     * stays -1 until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1;
    // endregion

    // region Construction and binding helpers
    public VideoThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, for the presenter.
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]//videoButtonView
                , (FrameLayout) bindings[4]//videoFrame
                , (ImageView)bindings[2]//thumbnailView
                , (FrameLayout) bindings[1]//videoContainer
        );
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        videoContainer.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first rebind can attach it.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Moves the slot-0 observation to the new presenter and stores it in videoViewModel. It then
     * marks 0x1, notifies property 3 and schedules a rebind.
     */
    public void setViewModel(YoutubeNativePresenter viewModel) {
        updateRegistration(0, viewModel);
        this.videoViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is taken; other ids return false, so the caller knows the value was not
        // stored.
        if (3 == variableId) {
            setViewModel((YoutubeNativePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int idOnLocalField, Object objViewModel, int fieldId) {
        boolean enableDataBinding = false;
        switch (idOnLocalField) {
            case 0:
                enableDataBinding = onChangeViewModel((YoutubeNativePresenter) objViewModel, fieldId);
                break;
        }
        return enableDataBinding;
    }

    private boolean onChangeViewModel(YoutubeNativePresenter ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the binding dirty.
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
        // The callback id is not checked, so every click ends in showCard. The local copy makes
        // the null check and the call use the same presenter.
        final YoutubeNativePresenter viewModel = videoViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.showCard();
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes during this pass set fresh bits.
        long dirty_Flags = 0;
        synchronized (this) {
            dirty_Flags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final YoutubeNativePresenter viewModel = videoViewModel;
        // Only bit 0x2 attaches the listener. It reads the presenter at click time, so presenter
        // changes need no rebind here.
        if ((dirty_Flags & 0x2L) != 0) {
            videoContainer.setOnClickListener(mCallback1);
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
            // Replaces the pending bits with 0x2, so the next pass attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // endregion

}
