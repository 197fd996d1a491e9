/*
 * Holds references to the views of a two-part swipe card. Part A has a header, title, body and
 * image layout, and part B has a card, header, title, body and image layout. Circle, hand and
 * swipe images and a background view complete the set. A PugmarkViewModel is kept in mViewModel
 * for subclasses to bind. The constructor only forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalritor.app.ui.fragments.PugmarkViewModel;

public abstract class SwipeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView handImage;

  @NonNull
  public final ImageView swipeImage;

  @NonNull
  public final RelativeLayout layoutA;

  @NonNull
  public final RelativeLayout layoutB;

  @NonNull
  public final LinearLayout headerA;

  @NonNull
  public final LinearLayout cardB;

  @NonNull
  public final LinearLayout headerB;

  @NonNull
  public final RelativeLayout imageLayoutA;

  @NonNull
  public final RelativeLayout imageLayoutB;

  @NonNull
  public final TextView titleA;

  @NonNull
  public final TextView bodyA;

  @NonNull
  public final TextView titleB;

  @NonNull
  public final TextView bodyB;

  @NonNull
  public final View background;

  protected PugmarkViewModel mViewModel;

  /**
   * Parameters follow the field declaration order, so a subclass must pass its views positionally
   * in this order. Swapping two views of the same type would still compile but bind the wrong
   * view.
   */
  protected SwipeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleImage, ImageView handImage, ImageView swipeImage, RelativeLayout layoutA,
      RelativeLayout layoutB, LinearLayout headerA, LinearLayout cardB, LinearLayout headerB,
      RelativeLayout imageLayoutA, RelativeLayout imageLayoutB, TextView titleA, TextView bodyA,
      TextView titleB, TextView bodyB, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImage = circleImage;
    this.handImage = handImage;
    this.swipeImage = swipeImage;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.headerA = headerA;
    this.cardB = cardB;
    this.headerB = headerB;
    this.imageLayoutA = imageLayoutA;
    this.imageLayoutB = imageLayoutB;
    this.titleA = titleA;
    this.bodyA = bodyA;
    this.titleB = titleB;
    this.bodyB = bodyB;
    this.background = background;
  }
}
