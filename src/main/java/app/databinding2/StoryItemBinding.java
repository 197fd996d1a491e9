/*
 * Holds references to the views of a story item layout, along with the AdPresenter a subclass
 * binds to them. The views are a background view, a container, title and subtitle
 * MaxLinesTextViews, a footer, a time text, an image and a logo. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.customView.AdPresenter;
import com.jalritor.app.ui.customView.CustomImageView;
import com.jalritor.app.ui.customView.MaxLinesTextView;

public abstract class StoryItemBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaxLinesTextView titleText;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final MaxLinesTextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final CustomImageView image;

  @NonNull
  public final ImageView logo;

  /**
   * Null until a subclass assigns a presenter.
   */
  protected AdPresenter mAdPresenter;

  protected StoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, RelativeLayout container, MaxLinesTextView titleText, LinearLayout footer,
      MaxLinesTextView subtitleText, TextView timeText, CustomImageView image, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.container = container;
    this.titleText = titleText;
    this.footer = footer;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.image = image;
    this.logo = logo;
  }
}
