/*
 * Abstract holder for the views of a native app-install ad card. A NativeAppInstallAdView wraps
 * the headline, body, call-to-action, label, price, rating, logo, image and background views,
 * along with layout containers. The subclass passes each view in constructor parameter order after
 * looking it up, and keeps the current ad item in adItem.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
  public final View blackLayer;

  /**
   * This is carbon.widget.FrameLayout from the import, while mediaContainer and stack use
   * android.widget.FrameLayout by full name. These are different types, so the layout must supply
   * the matching class for each.
   */
  public final FrameLayout card;

  public final NativeAppInstallAdView nativeAd;

  public final RelativeLayout advertiserContainer;

  public final TextView body;

  public final TextView cta;

  public final TextView headline;

  public final ImageView image;

  public final ImageView imageBg;

  public final TextView label;

  public final ImageView logo;

  public final android.widget.FrameLayout mediaContainer;

  public final TextView price;

  public final RatingBar rating;

  public final View separator;

  public final android.widget.FrameLayout stack;

  public final ImageView stackBg;

  public final RelativeLayout textContainer;

  /**
   * Not final; the subclass replaces it when a new ad item is set.
   */
  protected CardImageLoader adItem;

  /**
   * Fields are assigned after the ViewDataBinding constructor, which records the root and the
   * number of observable local fields.
   */
  protected NativeAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View blackLayer, FrameLayout card, NativeAppInstallAdView nativeAd,
      RelativeLayout advertiserContainer, TextView body, TextView cta, TextView headline,
      ImageView image, ImageView imageBg, TextView label, ImageView logo,
      android.widget.FrameLayout mediaContainer, TextView price, RatingBar rating,
      View separator, android.widget.FrameLayout stack, ImageView stackBg,
      RelativeLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLayer = blackLayer;
    this.card = card;
    this.nativeAd = nativeAd;
    this.advertiserContainer = advertiserContainer;
    this.body = body;
    this.cta = cta;
    this.headline = headline;
    this.image = image;
    this.imageBg = imageBg;
    this.label = label;
    this.logo = logo;
    this.mediaContainer = mediaContainer;
    this.price = price;
    this.rating = rating;
    this.separator = separator;
    this.stack = stack;
    this.stackBg = stackBg;
    this.textContainer = textContainer;
  }
}
