/*
 * Base binding for a thumbnail layout. It stores the image, its RelativeLayout and FrameLayout
 * containers and its title text in public final fields, set once by the constructor. It declares
 * no variables or presenter of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBaseBinding extends ViewDataBinding {
    public final ImageView thumbnailImage;
    public final RelativeLayout thumbnailLayout;
    public final FrameLayout containerLayout;
    public final TextView titleText;

    protected ThumbnailBaseBinding(final Object o, final View view, final int n, final ImageView thumbnailImage, final RelativeLayout thumbnailLayout, final FrameLayout containerLayout, final TextView titleText) {
        super(o, view, n);
        this.thumbnailImage = thumbnailImage;
        this.thumbnailLayout = thumbnailLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }
}
