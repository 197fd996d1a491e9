/*
 * Binds a video list item so that its selected state switches between two images. While selected,
 * the thumbnail image is hidden and the overlay image is shown, and the reverse when not selected.
 * setSelected stores the flag and sets bit 0x2, invalidateAll sets bit 0x4, and executeBindings
 * applies visibilities when either bit is pending. Nothing is observed, so changes arrive only
 * through setSelected, setVariable and invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;
import carbon.widget.RelativeLayout;

import com.jalritor.app.R;

public class VideoItemBinding2 extends AbstractSelectableBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final ImageView thumbnailImage;
    private final ImageView thumbnailOverlay;
    private long mDirtyFlags;

    static {
        // Five views found by id in slots 3 to 7, plus the root and two tagged images in slots 0
        // to 2, make up the eight slots passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        VideoItemBinding2.sViewsWithIds.put(R.id.time_string, 3);
        VideoItemBinding2.sViewsWithIds.put(R.id.video_title, 4);
        VideoItemBinding2.sViewsWithIds.put(R.id.video_views, 5);
        VideoItemBinding2.sViewsWithIds.put(R.id.video_thumbnail_container, 6);
        VideoItemBinding2.sViewsWithIds.put(R.id.video_thumbnail, 7);
    }

    public VideoItemBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, VideoItemBinding2.sIncludes, VideoItemBinding2.sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 1 stores a view and id 2 sets the selection. For id 2 the object must be a non-null
        // Boolean, because the cast unboxes it.
        boolean b = true;
        if (1 == n) {
            this.setThumbnailView((View) o);
        } else if (2 == n) {
            this.setSelected((boolean) o);
        } else {
            b = false;
        }
        return b;
    }

    public void setThumbnailView(final View view) {
        // Only stores the view. It sets no dirty bit and requests no rebind.
        this.mRootView = view;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean selected = this.mSelected;
        final long n = 0x6L & mDirtyFlags;
        int n2 = 0;
        int n3 = 0;
        if (n != 0x0L) {
            if (n != 0L) {
                if (selected) {
                    mDirtyFlags = (mDirtyFlags | 0x10L | 0x40L);
                } else {
                    mDirtyFlags = (mDirtyFlags | 0x8L | 0x20L);
                }
            }
            // Example: selected true gives n2 = 8 (GONE) for thumbnailImage and n3 = 0 (VISIBLE)
            // for the overlay. False gives the reverse, so exactly one of the two images is
            // visible after a pass.
            int n4;
            if (selected) {
                n4 = 8;
            } else {
                n4 = 0;
            }
            n2 = n4;
            n3 = 0;
            if (!selected) {
                n3 = 8;
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.thumbnailImage.setVisibility(n2);
            this.thumbnailOverlay.setVisibility(n3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies in the 0x6 mask, so a full invalidate reapplies visibility from the
            // current mSelected.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private VideoItemBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The base receives the views found by id in slots 3 to 7. The two tagged images in slots
        // 1 and 2 are kept in private fields here.
        super(bindingComponent, view, 0, (TextView) array[3], (ImageView) array[7], (FrameLayout) array[6], (TextView) array[4], (TextView) array[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag(null);
        this.thumbnailImage = (ImageView) array[1];
        this.thumbnailImage.setTag(null);
        this.thumbnailOverlay = (ImageView) array[2];
        this.thumbnailOverlay.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setSelected(final boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
}
