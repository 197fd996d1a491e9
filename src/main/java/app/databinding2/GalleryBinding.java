/*
 * Data binding base for an image gallery screen. It holds a pager, an indicator row, close and
 * share images, a counter label, left, right and bottom containers and two dividers, all as final
 * public fields for callers to use directly. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and then stores each view given by a subclass. The
 * galleryViewModel field is declared for a subclass to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.ImageGalleryViewPager;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGalleryPresenter;

public abstract class GalleryBinding extends ViewDataBinding {

    public final ImageGalleryViewPager galleryPager;
    public final LinearLayout indicatorLayout;
    public final ImageView closeImage;
    public final View dividerView;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final TextView counterText;
    public final ImageView shareImage;
    public final View bottomDivider;
    public final FrameLayout bottomContainer;
    /**
     * Nothing in this class assigns it, so it is null until a subclass does.
     */
    protected NewsImageGalleryPresenter galleryViewModel;

    protected GalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageGalleryViewPager galleryPager, LinearLayout indicatorLayout
            , ImageView closeImage, View dividerView, FrameLayout leftContainer, FrameLayout rightContainer
            , TextView counterText, ImageView shareImage, View bottomDivider, FrameLayout bottomContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryPager = galleryPager;
        this.indicatorLayout = indicatorLayout;
        this.closeImage = closeImage;
        this.dividerView = dividerView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.counterText = counterText;
        this.shareImage = shareImage;
        this.bottomDivider = bottomDivider;
        this.bottomContainer = bottomContainer;
    }

}
