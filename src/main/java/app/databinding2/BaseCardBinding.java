/*
 * Holds references to a card's root layout, image, title, optional subtitle, body and optional
 * footer views, plus the NewsFeedController a concrete binding stores in mViewModel. A subclass
 * resolves the views from the inflated layout and passes them to the protected constructor, which
 * stores each one once in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.NewsFeedController;

public abstract class BaseCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final TextView subtitleView;
    @NonNull
    public final TextView bodyView;
    @Nullable
    public final TextView footerView;
    // variables
    @Nullable
    protected NewsFeedController mViewModel;

    /**
     * Arguments are positional. The four TextView parameters share a type, so swapping two of them
     * still compiles but points the field at another view.
     */
    protected BaseCardBinding(Object bindingComponent, View root_, int localFieldCount
        , RelativeLayout rootLayout
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
        , TextView bodyView
        , TextView footerView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
    }
}
