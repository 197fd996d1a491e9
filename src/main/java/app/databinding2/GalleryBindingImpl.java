/*
 * Binds a layout with several root views to a NewsImageGalleryPresenter held in galleryViewModel.
 * The constructor maps ten views, five of them by resource id, passes them to GalleryBinding and
 * tags every root with this binding. setViewModel only stores the presenter: it registers no
 * observer and sets no dirty bit. executeBindings just takes and clears the flags, so no view here
 * is written from the presenter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GalleryBindingImpl extends GalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to binding slots 5 to 9; slots 0 to 4 come from binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalritor.app.R.id.next_btn_pugmark_bg, 5);
        sViewsWithIds.put(com.jalritor.app.R.id.next_btn_pugmark, 6);
        sViewsWithIds.put(com.jalritor.app.R.id.prev_btn_pugmark_bg, 7);
        sViewsWithIds.put(com.jalritor.app.R.id.prev_btn_pugmark, 8);
        sViewsWithIds.put(com.jalritor.app.R.id.position_indicator_text, 9);
    }

    public GalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks all roots into a ten-slot array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }
    private GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, and the local field count of 1 matches the
        // single observer slot 0 in onFieldChange.
        super(bindingComponent, roots[0], 1
            , (com.jalritor.app.ui.customView.ImageGalleryViewPager) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Resets the marker tags of the five views found by binding tag; the id-mapped views in
        // slots 5 to 9 are left alone.
        this.galleryPager.setTag(null);
        this.indicatorLayout.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.bottomContainer.setTag(null);
        // Tags each root view with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which executeBindings never tests; it keeps hasPendingBindings
                // true until the next pass.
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
        // 3: binding id of the view model variable
        if (3 == variableId) {
            setViewModel((com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter ViewModel) {
        this.galleryViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter ViewModel, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags under the lock and zeroing them is all a pass does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
