/*
 * Binds an image item to an AdCardPresenter2. The progress bar is shown only while the presenter's
 * loading ObservableBoolean is true; a tap on the image calls onImageClick and a tap on the frame
 * calls onRetry. Two observed slots drive rebinding: slot 1 is the presenter itself, and slot 0 is
 * its current loading field, which executeBindings registers again on each pass that reads it.
 * Setters and change callbacks only set bits in a lock-guarded long. executeBindings copies those
 * bits, recomputes visibility, and attaches the listeners on the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomImageView;

import app.listener.PositionClickListener;

public class ImageItemBinding extends BaseImageItemBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all four slots come from binding tags, which the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout root;
    // listeners
    private final View.OnClickListener imageClickListener;
    private final View.OnClickListener retryClickListener;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the frame, image and progress bar at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (carbon.widget.FrameLayout) bindings[1]
            , (CustomImageView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.frame.setTag(null);
        this.image.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new PositionClickListener(this, 2);
        retryClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still falls inside the 0x7 mask, so the first pass both attaches the
                // listeners and computes visibility.
                mDirtyFlags = 0x4L;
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
            setImageItem((com.jalritor.app.ui.customView.cards.AdCardPresenter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageItem(@Nullable com.jalritor.app.ui.customView.cards.AdCardPresenter2 ImageItem) {
        // Slot 1 watches the presenter itself, so a whole-object change on it makes the next pass
        // read loading again. Toggles of the current loading value arrive through slot 0 instead.
        updateRegistration(1, ImageItem);
        this.mImageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds whichever loading ObservableBoolean executeBindings registered
                // last.
                return onObservableChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onImageItemChanged((com.jalritor.app.ui.customView.cards.AdCardPresenter2) object, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean Observable, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports set() with field id 0, so a toggle lands here and sets
            // 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onImageItemChanged(com.jalritor.app.ui.customView.cards.AdCardPresenter2 ImageItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        ObservableBoolean observable = null;
        int progressBarVisibility = 0;
        boolean observableGet = false;
        com.jalritor.app.ui.customView.cards.AdCardPresenter2 imageItem = mImageItem;
        // Any of the three bits means visibility must be recomputed, and loading is read again
        // from the current presenter.
        if ((dirtyFlags & 0x7L) != 0) {

                if (imageItem != null) {
                    // read ImageItem.loading
                    observable = imageItem.loading;
                }
                // Pointing slot 0 again on each such pass keeps it on the presenter's current
                // loading object. When the presenter or its field is null, the slot is cleared.
                updateRegistration(0, observable);


                if (observable != null) {
                    // read ImageItem.loading.get()
                    observableGet = observable.get();
                }
            // These two bits only record which branch was taken, in the local copy; they are not
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(observableGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the progress bar is hidden unless ImageItem.loading is set
                if (!observableGet) {
                    // Example: a presenter with loading true leaves the value at 0, which is
                    // View.VISIBLE. A null presenter, a null loading field or a false value gives
                    // GONE.
                    progressBarVisibility = View.GONE;
                }
        }
        // Only the invalidate bit attaches the listeners, so a new presenter does not attach them
        // again; the handlers read the presenter when the tap happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frame.setOnClickListener(retryClickListener);
            this.image.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean mImageItemPresenterNotNull = false;
        // The field is read once, so the null check and the call use the same presenter even if it
        // is replaced in the meantime.
        com.jalritor.app.ui.customView.cards.AdCardPresenter2 mImageItem = this.mImageItem;

        // A position other than 1 or 2 does nothing, and a null presenter turns either tap into a
        // no-op.
        switch(position) {
            case 1: {
                mImageItemPresenterNotNull = (mImageItem) != (null);

                if (mImageItemPresenterNotNull) {
                    mImageItem.onRetry();
                }
                break;
            }
            case 2: {
                mImageItemPresenterNotNull = (mImageItem) != (null);

                if (mImageItemPresenterNotNull) {
                    mImageItem.onImageClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ImageItem.loading
        flag 1 (0x2L): ImageItem
        flag 2 (0x4L): null
        flag 3 (0x8L): ImageItem.loading.get() is false
        flag 4 (0x10L): ImageItem.loading.get() is true
    flag mapping end*/
}
