/*
 * Abstract base binding for a video opinion item. It holds the author view, container, thumbnail,
 * frame, time and title text views, and a MyGifVideoPlayer, all handed in by a subclass
 * constructor after view mapping. It also keeps a protected VideoOpinionViewModel that the
 * subclass sets and reads when handling clicks.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.MyGifVideoPlayer;
import com.jalritor.app.ui.customView.cards.VideoOpinionViewModel;
import com.jalritor.app.ui.customView.videoOpinion.VideoAuthorView;

public abstract class VideoItemBinding3 extends ViewDataBinding {
    public final VideoAuthorView authorView;
    public final RelativeLayout containerLayout;
    public final FrameLayout frameLayout;
    public final MyGifVideoPlayer playerView;
    protected VideoOpinionViewModel presenter;
    public final ImageView thumbnailView;
    public final TextView timeView;
    public final TextView titleView;

    /**
     * The constructor order differs from the field order, so a subclass must pass author,
     * container, thumbnail, frame, time, title and player in exactly this sequence.
     */
    protected VideoItemBinding3(Object _bindingComponent, View _root, int _localFieldCount, VideoAuthorView authorView, RelativeLayout containerLayout, ImageView thumbnailView, FrameLayout frameLayout, TextView timeView, TextView titleView, MyGifVideoPlayer playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorView = authorView;
        this.containerLayout = containerLayout;
        this.thumbnailView = thumbnailView;
        this.frameLayout = frameLayout;
        this.timeView = timeView;
        this.titleView = titleView;
        this.playerView = playerView;
    }
}
