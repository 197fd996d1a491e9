/*
 * Holds typed references to an image page's loading indicator, zoomable image and root layout,
 * plus the ImageGalleryPresenter field a subclass binds. The constructor only forwards the root
 * and counts to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AppLoadingIndicator;
import com.jalritor.app.ui.customView.ImageGalleryPresenter;
import com.jalritor.app.ui.customView.TouchImageView;

public abstract class AbstractImageLoadingBinding extends ViewDataBinding {
    public final AppLoadingIndicator loadingIndicator;
    public final RelativeLayout rootLayout;
    public final TouchImageView touchImage;
    protected ImageGalleryPresenter viewModel;

    /**
     * Parameter order is indicator, image, root, which differs from the field order; subclasses
     * must match it.
     */
    protected AbstractImageLoadingBinding(Object bindingComponent, View root, int localFieldCount, AppLoadingIndicator loadingIndicator, TouchImageView touchImage, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.loadingIndicator = loadingIndicator;
        this.touchImage = touchImage;
        this.rootLayout = rootLayout;
    }
}
