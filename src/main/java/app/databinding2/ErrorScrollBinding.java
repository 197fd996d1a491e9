/*
 * Abstract holder for the views of a scrolling layout with an error view, an image, a logo, two
 * texts and an included backdrop binding, plus the ImageViewModel variable model. The constructor
 * only stores the view references and registers backdrop as a nested binding; a subclass maps the
 * views and binds the model.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.CustomErrorView;
import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.ImageViewModel;

public abstract class ErrorScrollBinding extends ViewDataBinding {
    public final NativeAdBinding5 backdrop;
    public final LinearLayout containerBottom;
    public final LinearLayout containerTop;
    public final CustomErrorView errorView;
    public final CustomImageView image;
    public final TextView logoText;
    public final ImageView logoView;
    /**
     * Set by NativeAdBinding6.setModel and read there on each binding pass and on click.
     */
    protected ImageViewModel model;
    public final LinearLayout providerContainer;
    public final ScrollView scrollView;
    public final TextView subtitleView;
    public final TextView titleView;

    protected ErrorScrollBinding(Object obj, View view, int i, NativeAdBinding5 backdrop2, CustomErrorView customErrorView, CustomImageView customImageView, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, ScrollView scrollView2, LinearLayout linearLayout3, TextView textView2, TextView textView3, ImageView imageView) {
        super(obj, view, i);
        this.backdrop = backdrop2;
        // Registers the included binding as nested in this one, so it is tied to this binding as
        // its container.
        setContainedBinding(this.backdrop);
        this.errorView = customErrorView;
        this.image = customImageView;
        this.logoText = textView;
        this.containerTop = linearLayout;
        this.containerBottom = linearLayout2;
        this.scrollView = scrollView2;
        this.providerContainer = linearLayout3;
        this.titleView = textView2;
        this.subtitleView = textView3;
        this.logoView = imageView;
    }
}
