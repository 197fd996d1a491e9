/*
 * Wraps a layout with several root views, mapping nine views into BasePagerBinding and keeping a
 * NewsVideoOpinionsPresenter that is bound to nothing. The constructor maps all roots together,
 * passes the first root as the binding root, tags every root, and then runs invalidateAll.
 * setPagerViewModel only stores the presenter and executeBindings only clears the dirty bits, so
 * the views receive no values from this class. Change reports on slot 0 still set a bit, which
 * hasPendingBindings sees until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.ViewPagerFixed;
import com.jalritor.app.ui.customView.appRecyclerView.AppRecyclerView;

public class PugmarkPagerBinding extends BasePagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two buttons and their backgrounds are found by id, in slots 5 to 8; slots 0 to
        // 4 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_btn_pugmark_bg, 5);
        sViewsWithIds.put(R.id.next_btn_pugmark, 6);
        sViewsWithIds.put(R.id.prev_btn_pugmark_bg, 7);
        sViewsWithIds.put(R.id.prev_btn_pugmark, 8);
    }

    public PugmarkPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array form of mapBindings walks every root into one nine-slot array.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private PugmarkPagerBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the base root view, while slot 0 of the array holds the
        // ViewPagerFixed.
        super(bindingComponent, roots[0], 1
            , (AppRecyclerView) bindings[4]
            , (View) bindings[3]
            , (ImageView) bindings[6]
            , (View) bindings[5]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[8]
            , (View) bindings[7]
            , (FrameLayout) bindings[2]
            , (ViewPagerFixed) bindings[0]
            );
        // The five tag-located views have their tags cleared.
        this.recyclerView.setTag(null);
        this.overlayView.setTag(null);
        this.pagerFrame.setTag(null);
        this.footerFrame.setTag(null);
        this.viewPager.setTag(null);
        // Tags every root with this binding, not just the first one.
        setRootTag(roots);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a pass, and that pass only clears the bits.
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
            setPagerViewModel((com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPagerViewModel(@Nullable com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter PagerViewModel) {
        // Stores the presenter only, with no registration and no bit change, so this call
        // schedules no pass.
        this.mPagerViewModel = PagerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPagerChanged((com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onPagerChanged(com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsPresenter PagerViewModel, int fieldId) {
        switch (fieldId) {
            // A whole-object change on slot 0 sets 0x1.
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
        // No view reads these bits, so a pass just clears them and makes hasPendingBindings return
        // false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PagerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
