/*
 * Binds an image page to an ImageGalleryPresenter and turns a click on the root layout into a
 * dismiss call on it. The page is a zoomable TouchImageView with a loading indicator inside a
 * RelativeLayout root. The presenter is registered in observable slot 0; setModel and its
 * whole-object changes set dirty bit 1, while invalidateAll sets bit 2. Only bit 2 makes
 * executeBindings attach the click listener, so the listener is set on the first pass after
 * construction. The presenter itself is read when the click happens, not when binding runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.AppLoadingIndicator;
import com.jalritor.app.ui.customView.ImageGalleryPresenter;
import com.jalritor.app.ui.customView.TouchImageView;

public class NewsListItemBinding extends AbstractImageLoadingBinding implements PositionClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;

    public void setModel(ImageGalleryPresenter imageGalleryPresenter) {
        // Slot 0 matches the localFieldCount of 1 given to the superclass; a null argument removes
        // the earlier registration.
        updateRegistration(0, imageGalleryPresenter);
        this.viewModel = imageGalleryPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding for variable id 3, the same id setVariable accepts,
        // before scheduling the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (3 != variableId) {
            return false;
        }
        setModel((ImageGalleryPresenter) variable);
        return true;
    }

    static {
        // The image takes slot 1 and the indicator slot 2; slot 0 is the root layout, which has no
        // entry here.
        sViewsWithIds.put(R.id.img_news_list_item, 1);
        sViewsWithIds.put(R.id.image_loading_indicator, 2);
    }

    public NewsListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NewsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in indicator, image, root order, which is slots 2, 1, 0.
        super(bindingComponent, root, 1, (AppLoadingIndicator) bindings[2], (TouchImageView) bindings[1], (RelativeLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The 1 is the position reported back; onItemClick does not read it.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false, so no rebind is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onModelChanged((ImageGalleryPresenter) object, fieldId);
    }

    private boolean onModelChanged(ImageGalleryPresenter model, int fieldId) {
        // Field id 0 is the whole-object notification; property-specific ids are dropped because
        // nothing reads them.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // app.listener.PositionClickListener.ClickCallback
    public final void onItemClick(int position, View view) {
        ImageGalleryPresenter imageGalleryPresenter = this.viewModel;
        // Dismiss is skipped while no presenter has been set.
        if ((imageGalleryPresenter != null ? 1 : 0) != 0) {
            imageGalleryPresenter.dismiss();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageGalleryPresenter imageGalleryPresenter = this.viewModel;
        // Bit 2 is set only by invalidateAll, so a pass triggered by a model change (bit 1)
        // attaches nothing.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2 rather than ORing, so the next pass always reattaches
            // the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
