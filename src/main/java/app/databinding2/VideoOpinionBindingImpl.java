/*
 * Routes taps on six views of a video opinion layout to a VideoOpinionPresenter held in
 * opinionItem. The constructor resolves ten views and passes eight to VideoOpinionBindingBase,
 * keeping the root layout and a controls frame for itself. It then clears the tags of the six
 * clickable views, creates six numbered callbacks and calls invalidateAll(), and the pass that
 * follows attaches the callbacks. onItemClick turns a callback number into a presenter call and
 * reads opinionItem at click time, so setListener only has to store the presenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.customView.MyGifVideoPlayer;
import com.jalritor.app.ui.customView.videoOpinion.VideoAuthorView;

public class VideoOpinionBindingImpl extends VideoOpinionBindingBase implements app.listener.PositionClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids map to slots 6–9. Slots 0–5 are filled by mapBindings without an id, making up the
     * ten slots requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
				sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.jalritor.app.R.id.video, 6);
		sViewsWithIds.put(com.jalritor.app.R.id.author_container, 7);
		sViewsWithIds.put(com.jalritor.app.R.id.controls_container, 8);
		sViewsWithIds.put(com.jalritor.app.R.id.mute_btn, 9);
	}
    
    // views
    private final RelativeLayout mRoot;
    private final FrameLayout mControls;
    
    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public VideoOpinionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VideoOpinionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 7 comes first and
        // slot 6 last. Slots 0 and 4 are not passed and are kept below as mRoot and mControls. The
        // 1 reserves one observed slot, used for the presenter.
        super(bindingComponent, root, 1
            , (VideoAuthorView) bindings[7]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (MyGifVideoPlayer) bindings[6]
            );
        this.avatarImage.setTag(null);
        this.muteIcon.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mControls = (FrameLayout) bindings[4];
        this.mControls.setTag(null);
        this.playerContainer.setTag(null);
        this.overlayLayout.setTag(null);
        setRootTag(root);
        // Numbers 1–6 each match a case in onItemClick; which view carries which number is set in
        // executeBindings().
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        // Called after every callback is assigned, so the pass it requests has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3 is handled, and its value must be a VideoOpinionPresenter or the cast throws;
        // other ids return false.
        if (3 == variableId) {
            setListener((com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void onItemClick(int id, View view) {
        // Views map to calls as follows: mRoot (1) onResume3, playerContainer (2) onVideoEnded,
        // overlayLayout (3) onVideoStarted, avatarImage (4) and muteIcon (6) both onCloseClicked,
        // and mControls (5) toggleMute. Each case reads opinionItem into a local and skips the
        // call while it is null.
        switch (id) {
            case 1: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.onResume3();
                }
                break;
            }
            case 2: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.onVideoEnded();
                }
                break;
            }
            case 3: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.onVideoStarted();
                }
                break;
            }
            case 4: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.onCloseClicked();
                }
                break;
            }
            case 5: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.toggleMute();
                }
                break;
            }
            case 6: {
                com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
                if ((listener != null) ? true : false) {
                    listener.onCloseClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock, so bits set while listeners are
        // being attached wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter listener = opinionItem;
    
        // Click listeners are attached only on a pass carrying 0x2, the bit invalidateAll() requests.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback4);
            this.muteIcon.setOnClickListener(mCallback6);
            this.mRoot.setOnClickListener(mCallback1);
            this.mControls.setOnClickListener(mCallback5);
            this.playerContainer.setOnClickListener(mCallback2);
            this.overlayLayout.setOnClickListener(mCallback3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is pending, whether or not executeBindings() would act on
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are dropped, and 0x2 makes the
                // next executeBindings() reattach every click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setListener(com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter Listener) {
        // Slot 0 observes the presenter so that onFieldChange hears its changes. Property 3,
        // reported below, is the same id that setVariable accepts.
        updateRegistration(0, Listener);
        this.opinionItem = Listener;
        // Setting the presenter flags only 0x1, which executeBindings() never checks. Listeners stay
        // as they are and read opinionItem when clicked.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeListener((com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter Listener, int fieldId) {
        switch (fieldId) {
            // fieldId 0 flags 0x1 and returns true. That bit only keeps hasPendingBindings() true
            // until the next pass clears it.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
