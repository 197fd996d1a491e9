/*
 * Stores references to the views of a card layout built around a shimmer container, and keeps a
 * protected LoadMorePresenter slot for subclasses to fill. The constructor hands the binding
 * component, root and field count to ViewDataBinding, then stores each view unchanged. No views
 * are read or updated here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.ShimmerFrameLayout;
import com.jalritor.app.ui.customView.cards.LoadMorePresenter;

public abstract class ShimmerBaseBinding extends ViewDataBinding {
    /**
     * Not assigned in this class; setting and reading it is left to subclasses.
     */
    protected LoadMorePresenter mViewModel;
    public final android.widget.Button retryButton;
    public final android.widget.Button shareButton;
    public final android.widget.ImageView thumbImage;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView playImage;
    public final android.widget.ImageView logoImage;
    @NonNull
    public final com.jalritor.app.ui.customView.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final carbon.widget.RelativeLayout cardLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;

    protected ShimmerBaseBinding(Object bindingComponent, View root, int localFieldCount, Button retryButton, Button shareButton, ImageView thumbImage, ImageView iconImage, ImageView playImage, ImageView logoImage, ShimmerFrameLayout shimmerLayout, FrameLayout contentContainer, RelativeLayout cardLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.retryButton = retryButton;
        this.shareButton = shareButton;
        this.thumbImage = thumbImage;
        this.iconImage = iconImage;
        this.playImage = playImage;
        this.logoImage = logoImage;
        this.shimmerLayout = shimmerLayout;
        this.contentContainer = contentContainer;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
