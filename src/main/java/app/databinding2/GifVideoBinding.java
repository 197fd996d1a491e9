/*
 * Abstract data-binding base for a GIF video item. A subclass passes in the inflated icon, title,
 * GIF player and subtitle views, and the constructor stores them as public final references once
 * ViewDataBinding is set up with the root and the observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.activities.VideoOpinionPresenter2;
import com.jalritor.app.ui.customView.MyGifVideoPlayer;

/**
 * Holds the views of a GIF video item.
 */
public abstract class GifVideoBinding extends ViewDataBinding {

    // region Member Data
    public final ImageView iconView;
    public final TextView titleText;
    public final MyGifVideoPlayer gifPlayer;
    public final TextView subtitleText;

    /**
     * Nothing in this class assigns it, so setting and reading it is left to subclasses.
     */
    protected VideoOpinionPresenter2 viewModel;
    // endregion

    // region Construction
    protected GifVideoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView titleView
            , MyGifVideoPlayer gifPlayer
            , TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleView;
        this.gifPlayer = gifPlayer;
        this.subtitleText = subtitleView;
    }
    // endregion
}
