/*
 * Holds a frame container and the YouTubePlayerView inside it, plus the YoutubePresenter the
 * layout is bound to. Subclasses pass both views to the constructor, which stores them in final
 * fields, and assign the presenter later.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.youtube.YoutubePresenter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class AbstractYoutubeBinding extends ViewDataBinding {

    // variables
    protected YoutubePresenter mViewModel;

    // views
    public final FrameLayout container;
    public final YouTubePlayerView youtubePlayerView;


    protected AbstractYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , YouTubePlayerView youtubePlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.youtubePlayerView = youtubePlayerView;
    }
}
