/*
 * Connects a video player layout built from several root views to VideoPlayerBinding, storing a
 * SettingItemPresenter through setPlayer. invalidateAll and player changes set dirty bits, and
 * executeBindings takes and clears them. That pass applies no values to the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VideoPlayerBindingImpl extends VideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no views mapped by id here.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // mapBindings is given the whole array of root views; five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view is the binding root passed to the parent, while setRootTag below
        // receives the whole array.
        super(bindingComponent, root[0], 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.jalritor.app.ui.customView.CustomTextureView) bindings[0]
            , (com.jalritor.app.ui.customView.CustomImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.progressBar.setTag(null);
        this.thumbnail.setTag(null);
        this.textureView.setTag(null);
        this.imageOverlay.setTag(null);
        this.imageButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit. executeBindings tests no bit, so a set bit
                // only makes hasPendingBindings report true until the next pass.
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
        if (3 == variableId) {
            setPlayer((com.jalritor.app.ui.customView.SettingItemPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable com.jalritor.app.ui.customView.SettingItemPresenter Player) {
        // Only stores the presenter. No registration, dirty bit or rebind request follows, so this
        // call redraws nothing.
        this.mPlayer = Player;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayerChanged((com.jalritor.app.ui.customView.SettingItemPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for local field 0; only field id 0 sets bit 0x1.
     */
    private boolean onPlayerChanged(com.jalritor.app.ui.customView.SettingItemPresenter Player, int fieldId) {
        switch (fieldId) {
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
        // Takes and clears the flags under the lock; nothing else is applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
