/*
 * Binds a VideoPresenter to a layout with a title whose tap closes the player. mapBindings fills
 * six slots: slot 0 is the root FrameLayout, slot 1 the tagged title, and slots 2 to 5 views found
 * by id. The private constructor passes them to YoutubeBinding in that class's parameter order and
 * clears the tags on the two tagged views. setViewModel stores and watches the presenter. The
 * first bind attaches the title's click listener, which calls closePlayer on whichever presenter
 * is set at tap time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.VideoPresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeView;

public class YoutubeBinding2 extends YoutubeBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.easter_view, 2);
        sViewsWithIds.put(R.id.youtube_view_container, 3);
        sViewsWithIds.put(R.id.youtube_view, 4);
        sViewsWithIds.put(R.id.video_close_button_container, 5);
    }

    private final View.OnClickListener mCallback1;
    /**
     * 0x1 records a presenter change and 0x2 a full invalidation; only 0x2 causes work in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public YoutubeBinding2(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                           @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YoutubeBinding2(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings) {
        // The 1 reserves observable slot 0 for the presenter registered in setViewModel.
        super(bindingComponent, root, 1,
                (ImageView) bindings[2], (TextView) bindings[1],
                (FrameLayout) bindings[0], (FrameLayout) bindings[5],
                (YoutubeView) bindings[4], (FrameLayout) bindings[3]
        );
        this.title.setTag(null);
        // frameOne comes from slot 0, the root itself.
        this.frameOne.setTag(null);
        setRootTag(root);
        // The source id 1 comes back to onItemClick, which does not check it, since this is the
        // only listener.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the id of the bound view model variable
        if (3 == variableId) {
            setViewModel((VideoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VideoPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VideoPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoPresenter viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full invalidation; a presenter change (0x1) leaves the listener
            // as it is, and the listener reads mViewModel at click time anyway.
            this.title.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        VideoPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // With no presenter set, a tap on the title is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closePlayer();
        }
    }

    public void setViewModel(@androidx.annotation.Nullable VideoPresenter ViewModel) {
        // Moves the slot-0 watch to the new presenter, so its whole-object change notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
