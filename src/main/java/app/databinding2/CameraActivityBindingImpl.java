/*
 * Connects the camera layout's click targets to a FeedPresenter. The constructor resolves thirteen
 * views through mapBindings, clears six tags, creates five numbered PositionClickListener
 * callbacks and calls invalidateAll(), and the pass that follows attaches the callbacks to views.
 * A click lands in onItemClick, which picks a presenter method by callback number. Because it
 * reads mPresenter at that moment, setPresenter works whether it is called before or after the
 * listeners are attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.listener.PositionClickListener;

import com.jalritor.app.ui.customView.CircleProgressBar;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivityBindingImpl extends CameraActivityBinding implements app.listener.PositionClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps seven layout ids to binding slots 6–12. mapBindings fills slots 0–5 without an id,
     * which makes up the 13 slots requested in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
				sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.jalritor.app.R.id.cameraView, 6);
		sViewsWithIds.put(com.jalritor.app.R.id.permission_dialog, 7);
		sViewsWithIds.put(com.jalritor.app.R.id.permission_dialog_title, 8);
		sViewsWithIds.put(com.jalritor.app.R.id.permission_dialog_description, 9);
		sViewsWithIds.put(com.jalritor.app.R.id.progress, 10);
		sViewsWithIds.put(com.jalritor.app.R.id.start_record, 11);
		sViewsWithIds.put(com.jalritor.app.R.id.stop_record, 12);
	}
    
    // listeners
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public CameraActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CameraActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 6 is
        // cameraView, slot 0 is cameraContainer and slot 5 is switchButton. The 1 is the single
        // observed slot, which setPresenter uses for the presenter.
        super(bindingComponent, root, 1
            , (CameraView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CircleProgressBar) bindings[10]
            , (FrameLayout) bindings[4]
            , (Button) bindings[2]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[5]
            );
        // The views cleared here are exactly slots 0–5, the ones sViewsWithIds leaves out.
        // cameraContainer (slot 0) gets no click listener in executeBindings().
        this.closeButton.setTag(null);
        this.galleryButton.setTag(null);
        this.cameraContainer.setTag(null);
        this.recordContainer.setTag(null);
        this.permissionButton.setTag(null);
        this.switchButton.setTag(null);
        setRootTag(root);
        // Each callback's number matches one case in onItemClick; for example, 1 goes with
        // onBackClick. Which view carries which callback is decided in executeBindings().
        mCallback5 = new PositionClickListener(this, 5);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Runs only after all five callbacks are assigned, so the pass it requests has listeners
        // to attach.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is handled, and its value must be a FeedPresenter or the cast throws
        // ClassCastException. Any other id changes nothing and returns false.
        if (3 == variableId) {
            setPresenter((com.jalritor.app.ui.activities.FeedPresenter) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public final void onItemClick(int id, View view) {
        // Numbers map to calls as follows: 1 (closeButton) onBackClick, 2 (permissionButton)
        // onRetryClick, 3 (galleryButton) onEmptyShown, 4 (recordContainer) onRefreshClick, 5
        // (switchButton) onProgressShown. Each case copies mPresenter into a local and skips the
        // call while it is null, and a number outside 1–5 matches no case.
        switch (id) {
            case 1: {
                com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
                if ((listener != null) ? true : false) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
                if ((listener != null) ? true : false) {
                    listener.onRetryClick();
                }
                break;
            }
            case 3: {
                com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
                if ((listener != null) ? true : false) {
                    listener.onEmptyShown();
                }
                break;
            }
            case 4: {
                com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
                if ((listener != null) ? true : false) {
                    listener.onRefreshClick();
                }
                break;
            }
            case 5: {
                com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
                if ((listener != null) ? true : false) {
                    listener.onProgressShown();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and zeroes them under the lock, so a bit set while views are
        // being written is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalritor.app.ui.activities.FeedPresenter listener = mPresenter;
    
        // Listeners are attached only on a pass carrying 0x2, the bit invalidateAll() requests. The
        // presenter bit 0x1 is never checked here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.galleryButton.setOnClickListener(mCallback3);
            this.recordContainer.setOnClickListener(mCallback4);
            this.permissionButton.setOnClickListener(mCallback2);
            this.switchButton.setOnClickListener(mCallback5);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending presenter bit 0x1 is dropped. When called
                // from the constructor, it also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setPresenter(com.jalritor.app.ui.activities.FeedPresenter Presenter) {
        // Observes the presenter in slot 0 so its changes reach onFieldChange, then stores it and
        // marks 0x1. Property 3, reported below, is the same id that setVariable accepts.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use, since the constructor passes a count of 1; a change from
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((com.jalritor.app.ui.activities.FeedPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(com.jalritor.app.ui.activities.FeedPresenter Presenter, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks 0x1 and returns true; any other field id marks nothing and
            // returns false.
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
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
