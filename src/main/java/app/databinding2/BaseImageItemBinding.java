/*
 * Holds the frame, the image and the progress bar of an image item, and the AdCardPresenter2 that
 * a subclass sets and then reads in its bindings and click handling. Subclasses pass the views in
 * this parameter order after mapping the layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.cards.AdCardPresenter2;

public abstract class BaseImageItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CustomImageView image;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until setImageItem runs; ImageItemBinding treats null as not loading and ignores taps.
     */
    protected AdCardPresenter2 mImageItem;
    protected BaseImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame
        , CustomImageView image
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.image = image;
        this.progressBar = progressBar;
    }

}
