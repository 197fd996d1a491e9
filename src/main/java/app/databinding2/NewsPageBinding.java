/*
 * Abstract binding for a news page layout. It exposes twenty-two views, among them text fields,
 * icons, media containers, an image gallery, a video opinions view, a native video view and a
 * bottom bar, each as a final field. Every field is set once from a matching constructor argument,
 * so a subclass must pass the views in the declared order. Beyond these fields it declares an
 * image card presenter slot, which only subclasses can set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.BottomBarView;
import com.jalritor.app.ui.customView.MaxLinesTextView;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.imageGallery.NewsImageGallery;
import com.jalritor.app.ui.customView.videoOpinion.NewsVideoOpinionsView;
import com.jalritor.app.ui.customView.youtube.YoutubeNativeView;

public abstract class NewsPageBinding extends ViewDataBinding {
  public final BottomBarView bottomBar;

  public final ImageView shareIcon;

  public final TextView titleText;

  public final TextView sourceText;

  public final TextView timeText;

  public final ImageView thumbnailImage;

  public final FrameLayout videoContainer;

  public final LinearLayout infoContainer;

  /**
   * Switches between its child views, showing one at a time.
   */
  public final ViewAnimator mediaSwitcher;

  /**
   * This is the carbon library's RelativeLayout, not android.widget.RelativeLayout, so callers
   * need that type.
   */
  public final RelativeLayout bannerLayout;

  public final ImageView playIcon;

  public final FrameLayout galleryContainer;

  public final NewsImageGallery imageGallery;

  public final ImageView bookmarkIcon;

  public final MaxLinesTextView headlineText;

  public final MaxLinesTextView summaryText;

  public final NewsVideoOpinionsView opinionsView;

  public final FrameLayout opinionsContainer;

  /**
   * Typed as a plain View, so only base View methods apply without a cast.
   */
  public final View dividerView;

  public final TextView authorText;

  public final TextView dateText;

  public final YoutubeNativeView youtubeView;

  /**
   * Protected and without a setter here, so it is assigned only by a subclass.
   */
  protected ImageCardPresenter viewModel;

  /**
   * The argument order must match the field list. Several arguments share a type, such as
   * TextView, ImageView and FrameLayout, so swapping two of them still compiles but binds the
   * wrong views.
   */
  protected NewsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarView bottomBar, ImageView shareIcon, TextView titleText, TextView sourceText,
      TextView timeText, ImageView thumbnailImage, FrameLayout videoContainer,
      LinearLayout infoContainer, ViewAnimator mediaSwitcher, RelativeLayout bannerLayout,
      ImageView playIcon, FrameLayout galleryContainer, NewsImageGallery imageGallery,
      ImageView bookmarkIcon, MaxLinesTextView headlineText, MaxLinesTextView summaryText,
      NewsVideoOpinionsView opinionsView, FrameLayout opinionsContainer, View dividerView,
      TextView authorText, TextView dateText, YoutubeNativeView youtubeView) {
    // The local field count tells the base class how many observable slots to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.thumbnailImage = thumbnailImage;
    this.videoContainer = videoContainer;
    this.infoContainer = infoContainer;
    this.mediaSwitcher = mediaSwitcher;
    this.bannerLayout = bannerLayout;
    this.playIcon = playIcon;
    this.galleryContainer = galleryContainer;
    this.imageGallery = imageGallery;
    this.bookmarkIcon = bookmarkIcon;
    this.headlineText = headlineText;
    this.summaryText = summaryText;
    this.opinionsView = opinionsView;
    this.opinionsContainer = opinionsContainer;
    this.dividerView = dividerView;
    this.authorText = authorText;
    this.dateText = dateText;
    this.youtubeView = youtubeView;
  }
}
