/*
 * Binds an image gallery layout to a NativeImageSliderPresenter, with the view fields declared in
 * ImageGalleryBaseBinding. The constructor maps eleven views, clears the tags on nextImage and
 * thumbnailThree, and creates one click listener, which executeBindings attaches to nextImage on a
 * full invalidation. A click on it calls closeSlider on whatever presenter is held at that moment.
 * mDirtyFlags uses bit 1 for a presenter change and bit 2 for a full invalidation, read and
 * cleared under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.customView.ImageGalleryViewPager;

public class NewsGalleryBindingImpl extends ImageGalleryBaseBinding implements PositionClickListener.ClickCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    static {
        // Slots 2 to 10 are located by id; slots 0 and 1 are missing here, so mapBindings finds
        // them by binding tag, and the array has 11 entries.
        sViewsWithIds.put(R.id.img_background, 2);
        sViewsWithIds.put(R.id.layout_news_gallery, 3);
        sViewsWithIds.put(R.id.view_pager_image_gallery, 4);
        sViewsWithIds.put(R.id.view_header_background, 5);
        sViewsWithIds.put(R.id.txt_image_gallery_counter, 6);
        sViewsWithIds.put(R.id.layout_image_gallery_description, 7);
        sViewsWithIds.put(R.id.view_footer_background, 8);
        sViewsWithIds.put(R.id.txt_news_title, 9);
        sViewsWithIds.put(R.id.txt_image_description, 10);
    }

    public NewsGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setPresenter((NativeImageSliderPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onItemClick(int position, @SuppressWarnings("unused") View consumed) {
        // The position argument is ignored: this binding has one listener, so any click closes the
        // slider, and nothing happens while no presenter is set.
        NativeImageSliderPresenter thisObj = this.presenter;
        boolean hasBinders = thisObj != null;
        if (hasBinders) {
            thisObj.closeSlider();
        }
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NativeImageSliderPresenter presenter = this.presenter;
        // Bit 2 is set only by invalidateAll, so the listener is attached after construction or a
        // full invalidation; a presenter change alone sets j to 1 and skips it.
        if ((j & 2) != 0) {
            this.nextImage.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private NewsGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eleven entries are cast in the order ImageGalleryBaseBinding expects; several
        // arguments share a type, so a swap among them would compile and bind the wrong view.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[1], (RelativeLayout) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[9], (View) bindings[8], (View) bindings[5], (ImageGalleryViewPager) bindings[4]);
        this.nextImage.setTag(null);
        this.thumbnailThree.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public void setPresenter(NativeImageSliderPresenter presenter) {
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePresenter((NativeImageSliderPresenter) object, fieldId);
    }

    private boolean onChangePresenter(NativeImageSliderPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
