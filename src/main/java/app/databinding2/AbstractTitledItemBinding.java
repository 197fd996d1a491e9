/*
 * Holds typed references to a card's root layout, image, title and subtitle, plus the
 * EmptyCardViewModel field a subclass binds. The constructor only forwards the root and counts to
 * ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.EmptyCardViewModel;

public abstract class AbstractTitledItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final RelativeLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    protected EmptyCardViewModel viewModel;

    /**
     * Subtitle comes before title and both are TextViews, so swapped arguments would compile but
     * bind the wrong views.
     */
    protected AbstractTitledItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, ImageView image, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
