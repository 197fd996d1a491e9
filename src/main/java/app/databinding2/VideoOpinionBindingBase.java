/*
 * Abstract holder for a video opinion item's views: an author view, an avatar, a controls row with
 * mute and fullscreen icons, player and overlay containers, and a MyGifVideoPlayer. It also keeps
 * the VideoOpinionPresenter the item shows. A subclass looks the views up, passes them in
 * constructor parameter order and then assigns opinionItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.MyGifVideoPlayer;
import com.jalritor.app.ui.customView.videoOpinion.VideoAuthorView;
import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionPresenter;

public abstract class VideoOpinionBindingBase extends ViewDataBinding {
  public final VideoAuthorView authorView;

  public final ImageView avatarImage;

  public final LinearLayout controlsLayout;

  public final ImageView muteIcon;

  public final ImageView fullscreenIcon;

  public final FrameLayout playerContainer;

  public final FrameLayout overlayLayout;

  public final MyGifVideoPlayer gifPlayer;

  /**
   * Not final and protected, so a subclass can replace the presenter after construction.
   */
  protected VideoOpinionPresenter opinionItem;

  /**
   * Each view argument is stored unchanged in its same-named final field once the ViewDataBinding
   * constructor has run.
   */
  protected VideoOpinionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      VideoAuthorView authorView, ImageView avatarImage, LinearLayout controlsLayout,
      ImageView muteIcon, ImageView fullscreenIcon, FrameLayout playerContainer,
      FrameLayout overlayLayout, MyGifVideoPlayer gifPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorView = authorView;
    this.avatarImage = avatarImage;
    this.controlsLayout = controlsLayout;
    this.muteIcon = muteIcon;
    this.fullscreenIcon = fullscreenIcon;
    this.playerContainer = playerContainer;
    this.overlayLayout = overlayLayout;
    this.gifPlayer = gifPlayer;
  }
}
