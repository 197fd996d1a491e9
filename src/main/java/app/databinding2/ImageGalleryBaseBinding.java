/*
 * Holds typed references to the views of an image gallery layout, so subclasses and callers can
 * reach them without lookups. A subclass constructor passes in the views it found, and this
 * constructor stores each one in a public final field. The presenter field is protected and is
 * never assigned here, so only a subclass can set it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.NativeImageSliderPresenter;
import com.jalritor.app.ui.customView.ImageGalleryViewPager;

public abstract class ImageGalleryBaseBinding extends ViewDataBinding {
    public final ImageView prevImage;
    public final ImageView nextImage;
    public final RelativeLayout thumbnailOne;
    public final RelativeLayout thumbnailTwo;
    public final RelativeLayout thumbnailThree;
    public final TextView titleText;
    public final TextView captionText;
    public final TextView countText;
    public final View overlayFirst;
    public final View overlaySecond;
    public final ImageGalleryViewPager imageViewPager;
    /**
     * Starts as null. Nothing in this class assigns it.
     */
    protected NativeImageSliderPresenter presenter;

    /**
     * The first three arguments go unchanged to ViewDataBinding: the binding component, the root
     * view and the count of observed local fields the subclass registers.
     */
    protected ImageGalleryBaseBinding(final Object o, final View view, final int n, final ImageView prevImage, final ImageView nextImage, final RelativeLayout thumbnailOne, final RelativeLayout thumbnailTwo, final RelativeLayout thumbnailThree, final TextView titleText, final TextView captionText, final TextView countText, final View overlayFirst, final View overlaySecond, final ImageGalleryViewPager imageViewPager) {
        super(o, view, n);
        this.prevImage = prevImage;
        this.nextImage = nextImage;
        this.thumbnailOne = thumbnailOne;
        this.thumbnailTwo = thumbnailTwo;
        this.thumbnailThree = thumbnailThree;
        this.titleText = titleText;
        this.captionText = captionText;
        this.countText = countText;
        this.overlayFirst = overlayFirst;
        this.overlaySecond = overlaySecond;
        this.imageViewPager = imageViewPager;
    }
}
