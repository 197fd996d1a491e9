/*
 * Abstract data-binding base for a shimmer loader card. The subclass passes eleven inflated views
 * (buttons, state images, the shimmer container, the loader and message layouts, and two texts)
 * into the constructor, which stores each one in a public final field after ViewDataBinding is set
 * up. It also keeps a LoadMoreViewModel slot for subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.ShimmerFrameLayout;
import com.jalritor.app.ui.customView.cards.LoadMoreViewModel;

public abstract class ShimmerLoaderBinding extends ViewDataBinding {

    // region Member Data
    public final Button primaryButton;
    public final Button retryButton;
    public final ImageView arrowImage;
    public final ImageView stateIconOne;
    public final ImageView stateIconTwo;
    public final ImageView stateIconThree;
    public final ShimmerFrameLayout shimmerLayout;
    public final FrameLayout loaderLayout;
    public final RelativeLayout messageLayout;
    public final TextView messageView;
    public final TextView titleView;

    /**
     * Nothing in this class assigns it; setting and reading it is left to subclasses.
     */
    protected LoadMoreViewModel viewModel;
    // endregion

    // region Binding
    protected ShimmerLoaderBinding(Object bindingComponent, View root, int localFieldCount
            , Button primaryButton
            , Button retryButton
            , ImageView arrowImage
            , ImageView stateIconOne
            , ImageView stateIconTwo
            , ImageView stateIconThree
            , ShimmerFrameLayout shimmerLayout
            , FrameLayout loaderLayout
            , RelativeLayout messageLayout
            , TextView messageView
            , TextView titleView
    ) {
        // The observed-field count goes to ViewDataBinding, which sizes its per-slot observation
        // storage from it.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.retryButton = retryButton;
        this.arrowImage = arrowImage;
        this.stateIconOne = stateIconOne;
        this.stateIconTwo = stateIconTwo;
        this.stateIconThree = stateIconThree;
        this.shimmerLayout = shimmerLayout;
        this.loaderLayout = loaderLayout;
        this.messageLayout = messageLayout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
    // endregion

}
