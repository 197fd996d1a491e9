/*
 * Holds the views of a card with an action button (root layout, button, title, image, optional
 * subtitle and body) and the NewsFeedController a concrete binding keeps in mViewModel. The
 * protected constructor takes the resolved views from a subclass and stores each in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.NewsFeedController;

public abstract class ButtonCardBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final TextView subtitleView;
    @NonNull
    public final TextView bodyView;
    // variables
    @Nullable
    protected NewsFeedController mViewModel;

    /**
     * The parameter order differs from BaseCardBinding: the button comes second and the image
     * fourth, so argument lists cannot be copied between the two constructors.
     */
    protected ButtonCardBaseBinding(Object bindingComponent, View root_, int localFieldCount
        , RelativeLayout rootLayout
        , Button actionButton
        , TextView titleView
        , ImageView imageView
        , TextView subtitleView
        , TextView bodyView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
    }
}
