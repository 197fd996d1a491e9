/*
 * Holds direct references to the views of a card layout and the NewsFeedController that a subclass
 * binds to them. The views are two text buttons, a button row, an image, paired English and Hindi
 * title and second-line texts, and a swipe-up label. The constructor only passes the binding
 * component, root view and local field count to ViewDataBinding and stores each view. It does no
 * binding work itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;

import com.jalritor.app.ui.customView.cards.NewsFeedController;

public abstract class CardContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView line2English;

  @NonNull
  public final TextView line2Hindi;

  @NonNull
  public final TextView swipeUp;

  @NonNull
  public final TextView titleEnglish;

  @NonNull
  public final TextView titleHindi;

  /**
   * Set by subclasses when a card model is bound, and null until then.
   */
  protected NewsFeedController mViewModel;

  protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftButton, TextView rightButton, LinearLayout buttons, RelativeLayout card,
      ImageView image, TextView line2English, TextView line2Hindi, TextView swipeUp,
      TextView titleEnglish, TextView titleHindi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.buttons = buttons;
    this.card = card;
    this.image = image;
    this.line2English = line2English;
    this.line2Hindi = line2Hindi;
    this.swipeUp = swipeUp;
    this.titleEnglish = titleEnglish;
    this.titleHindi = titleHindi;
  }
}
