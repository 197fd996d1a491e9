/*
 * Binds a video opinion item onto the fields of VideoItemBinding3. The public constructor maps
 * eight slots, and the private one hands them to the base class and builds three click listeners
 * numbered 1, 2 and 3. The first full bind attaches those listeners to the player, the thumbnail
 * and the frame. Clicks come back through onItemClick, which uses the number to call dismiss,
 * toggleMute or share on the stored VideoOpinionViewModel. setPresenter stores and observes that
 * view model, and the dirty bits tie it to the bind pass under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.MyGifVideoPlayer;
import com.jalritor.app.ui.customView.cards.VideoOpinionViewModel;
import com.jalritor.app.ui.customView.videoOpinion.VideoAuthorView;

public class VideoOpinionBinding2 extends VideoItemBinding3 implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built with the number 3 (share in onItemClick) and attached to frameLayout.
     */
    private final View.OnClickListener authorClickListener;
    /**
     * Built with the number 1 (dismiss in onItemClick) and attached to playerView.
     */
    private final View.OnClickListener playClickListener;
    private final RelativeLayout rootLayout;
    /**
     * Built with the number 2 (toggleMute in onItemClick) and attached to thumbnailView.
     */
    private final View.OnClickListener titleClickListener;
    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind. The field starts at -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 hold the container, author view, title and time; slots 0 to 3 hold the
        // root, player, thumbnail and frame.
        sViewsWithIds.put(R.id.bottom_view, 4);
        sViewsWithIds.put(R.id.author_container, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.time, 7);
    }

    public VideoOpinionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 3 is accepted, through setPresenter; other ids return false.
        if (3 == variableId) {
            setPresenter((VideoOpinionViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        VideoOpinionViewModel videoOpinionViewModel;
        // For example, a tap on the thumbnail uses the listener built with 2 and calls toggleMute.
        // Unknown numbers, or a null presenter, do nothing.
        switch (position) {
            case 1:
                videoOpinionViewModel = this.presenter;
                if (videoOpinionViewModel != null) {
                    videoOpinionViewModel.dismiss();
                    return;
                }
                return;
            case 2:
                videoOpinionViewModel = this.presenter;
                if (videoOpinionViewModel != null) {
                    videoOpinionViewModel.toggleMute();
                    return;
                }
                return;
            case 3:
                videoOpinionViewModel = this.presenter;
                if (videoOpinionViewModel != null) {
                    videoOpinionViewModel.share();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change during the pass waits for the
        // next one instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoOpinionViewModel videoOpinionViewModel = this.presenter;
        // All three listeners are attached only when bit 2 is set. A presenter change sets only
        // bit 1 and needs no rebinding here, because onItemClick reads the field when the click
        // happens.
        if ((dirtyFlags & 2) != 0) {
            this.thumbnailView.setOnClickListener(this.titleClickListener);
            this.frameLayout.setOnClickListener(this.authorClickListener);
            this.playerView.setOnClickListener(this.playClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private VideoOpinionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes author 5, container 4, thumbnail 2, frame 3, time 7, title 6 and
        // player 1, with one observed local field.
        super(bindingComponent, root, 1, (VideoAuthorView) bindings[5], (RelativeLayout) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (MyGifVideoPlayer) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings read from these views.
        this.rootLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.frameLayout.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        this.authorClickListener = new PositionClickListener(this, 3);
        this.playClickListener = new PositionClickListener(this, 1);
        this.titleClickListener = new PositionClickListener(this, 2);
        // Comes after the three final listeners are assigned, so the first pass attaches no nulls.
        invalidateAll();
    }

    public void setPresenter(VideoOpinionViewModel presenter) {
        // Registers the presenter as local field 0, so its change events reach onFieldChange.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((VideoOpinionViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(VideoOpinionViewModel object, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other property ids return false and cause no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }
}
