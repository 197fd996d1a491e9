/*
 * Holds final references to four views (a thumbnail, a player frame, an overlay frame and a
 * loading bar), plus a protected VideoImagePresenter slot that nothing here assigns, left for a
 * subclass to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class VideoOpinionPlayerBinding extends ViewDataBinding {
    
    /**
     * The parameters player_container and loading_bar are stored as playerContainer and
     * loadingBar; the other two keep their names.
     */
    protected VideoOpinionPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView thumbnail
        , FrameLayout player_container
        , FrameLayout overlay
        , ProgressBar loading_bar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.playerContainer = player_container;
        this.overlay = overlay;
        this.loadingBar = loading_bar;
    }
    
    // views
    public final ImageView thumbnail;
    public final FrameLayout playerContainer;
    public final FrameLayout overlay;
    public final ProgressBar loadingBar;
    // variables
    protected com.jalritor.app.ui.customView.videoOpinion.VideoImagePresenter mViewModel;
}
