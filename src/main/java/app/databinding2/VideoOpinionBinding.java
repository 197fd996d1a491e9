/*
 * Binds a VideoOpinionPresenter to a layout whose one clickable button forwards taps to the
 * presenter. The public constructor has mapBindings fill ten slots: slot 0 is the root, slot 1 the
 * tagged button, and slots 2 to 9 views found by id. The private constructor passes them to
 * RecyclerPagerBinding in that class's parameter order. setViewModel stores and watches the
 * presenter, but executeBindings only attaches the click listener, so a presenter change triggers
 * a rebind that updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.VideoOpinionPresenter;
import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public class VideoOpinionBinding extends RecyclerPagerBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * The ids listed here are found by id rather than by binding tag; each number is the slot the
     * view lands in.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_opinion_gallery, 2);
        sViewsWithIds.put(R.id.next_btn_pugmark_container, 3);
        sViewsWithIds.put(R.id.next_btn_pugmark_bg, 4);
        sViewsWithIds.put(R.id.next_btn_pugmark, 5);
        sViewsWithIds.put(R.id.prev_btn_pugmark_container, 6);
        sViewsWithIds.put(R.id.prev_btn_pugmark_bg, 7);
        sViewsWithIds.put(R.id.prev_btn_pugmark, 8);
        sViewsWithIds.put(R.id.authors_list, 9);
    }

    private final RelativeLayout mRootLayout;
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidation; -1 holds everything dirty
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VideoOpinionBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent,
                               @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoOpinionBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // The 1 reserves one observable slot, used by setViewModel for the presenter. Arguments
        // are reordered from slot order to the base class's parameter order, so slot 9 comes
        // first.
        super(bindingComponent, root, 1,
                (AppRecyclerView) bindings[9],
                (ImageView) bindings[5], (View) bindings[4],
                (FrameLayout) bindings[3], (ImageView) bindings[8],
                (View) bindings[7], (FrameLayout) bindings[6],
                (Button) bindings[1], (ViewPagerFixed) bindings[2]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // The source id 1 is passed back to onItemClick, which does not check it; this binding
        // creates only one listener.
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, the bit that executeBindings tests before attaching the listener.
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
            setViewModel((VideoOpinionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VideoOpinionPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VideoOpinionPresenter ViewModel, int fieldId) {
        // Field id 0 is the whole-object notification; a change reported for any other property id
        // is ignored.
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
        VideoOpinionPresenter viewModel = mViewModel;
        // Only a full invalidation reaches this branch; a 0x1 presenter change alone rebinds
        // without touching the button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        VideoOpinionPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The presenter is read when the tap happens, so a tap while none is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onShareSelected();
        }
    }

    public void setViewModel(@androidx.annotation.Nullable VideoOpinionPresenter ViewModel) {
        // Moves the slot-0 watch from any previous presenter to this one, or drops it when null is
        // passed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

}
