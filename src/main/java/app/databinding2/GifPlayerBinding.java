/*
 * Binds a GIF playback overlay: a mask view, a MyGifVideoPlayer, a button and an image, through
 * the fields of VideoPlayerBinding2. The constructors map the inflated views and build two click
 * listeners, numbered 1 and 2. The first bind pass attaches them to the button and the image.
 * Clicks come back through onItemClick, which uses the number to choose the presenter action.
 * setActivity stores a VideoSharePresenter in mViewModel and observes it. The dirty bits
 * coordinate the setter, the observer callback and executeBindings under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.VideoSharePresenter;
import com.jalritor.app.ui.customView.MyGifVideoPlayer;

public class GifPlayerBinding extends VideoPlayerBinding2 implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the button and built with the number 1, which onItemClick maps to
     * convertAndShare.
     */
    private final android.view.View.OnClickListener buttonClickListener;
    private final FrameLayout rootLayout;
    private final ImageView imageView;
    /**
     * Attached to the image and built with the number 2, which onItemClick maps to dismiss.
     */
    private final android.view.View.OnClickListener imageClickListener;
    /**
     * Bit 1 marks a presenter change and bit 2 a full rebind. The field starts with all bits set,
     * and the constructor's invalidateAll replaces that with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.mask, 4);
    }

    public GifPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root, 1 the button, 2 the image, 3 the player and 4 the
        // mask.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setActivity((VideoSharePresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        VideoSharePresenter videoSharePresenter;
        // Case 1 runs convertAndShare and case 2 runs dismiss. Any other number, or a null
        // presenter, makes the click do nothing.
        switch (position) {
            case 1:
                videoSharePresenter = this.mViewModel;
                if (videoSharePresenter != null) {
                    videoSharePresenter.convertAndShare();
                    return;
                }
                return;
            case 2:
                videoSharePresenter = this.mViewModel;
                if (videoSharePresenter != null) {
                    videoSharePresenter.dismiss();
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
        // Takes and clears the bits in one locked step, so a change that arrives during this pass
        // schedules its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoSharePresenter videoSharePresenter = this.mViewModel;
        // Listeners are set only on a full rebind. A later setActivity sets only bit 1 and needs
        // no rebind here, because onItemClick reads mViewModel when the click happens.
        if ((dirtyFlags & 2) != 0) {
            this.imageView.setOnClickListener(this.imageClickListener);
            this.button.setOnClickListener(this.buttonClickListener);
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

    private GifPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 4 as the mask, slot 3 as the player and slot 1 as the button to the base
        // class, with one observed local field.
        super(bindingComponent, root, 1, (View) bindings[4], (MyGifVideoPlayer) bindings[3], (Button) bindings[1]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        // Clearing the tags removes the binding markers that mapBindings read from these views.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        this.buttonClickListener = new PositionClickListener(this, 1);
        this.imageClickListener = new PositionClickListener(this, 2);
        // Runs last, so both final listeners exist before any bind pass reads them.
        invalidateAll();
    }

    public void setActivity(VideoSharePresenter activity) {
        // Registers the presenter as local field 0, so its change events reach onFieldChange.
        updateRegistration(0, activity);
        this.mViewModel = activity;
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
                return onChangeActivity((VideoSharePresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeActivity(VideoSharePresenter object, int fieldId) {
        // Only fieldId 0 sets bit 1 and asks for a rebind; any other field id returns false.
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
