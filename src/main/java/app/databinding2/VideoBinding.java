/*
 * Abstract data-binding base for a video item. It stores the play-button image, the video frame,
 * the thumbnail and the outer container passed in by a subclass, and holds a
 * YoutubeNativePresenter slot. VideoThumbnailBinding fills that slot through setViewModel and
 * reads it on click.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.youtube.YoutubeNativePresenter;

public abstract class VideoBinding extends ViewDataBinding {

    // region Member Data
    public final ImageView videoButtonView;
    public final FrameLayout videoFrame;
    public final ImageView thumbnailView;
    public final FrameLayout videoContainer;

    protected YoutubeNativePresenter videoViewModel;
    // endregion

    // region Construction
    protected VideoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView videoButtonView
            , FrameLayout videoFrame
            , ImageView thumbnailView
            , FrameLayout videoContainer

    ) {
        super(bindingComponent, root, localFieldCount);
        this.videoButtonView = videoButtonView;
        this.videoFrame = videoFrame;
        this.thumbnailView = thumbnailView;
        this.videoContainer = videoContainer;
    }
    // endregion
}
