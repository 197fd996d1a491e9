/*
 * Abstract holder for a compact native app-install ad card's views: the same set as
 * NativeAdBindingBase but without the black layer and the stack views. A subclass looks the views
 * up, passes them in constructor parameter order and keeps the current ad item in adItem.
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

public abstract class NativeAdCompactBindingBase extends ViewDataBinding {
  /**
   * This is carbon.widget.FrameLayout from the import, a different type from the
   * android.widget.FrameLayout used for mediaContainer, so the layout must supply the matching
   * class for each.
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

  public final RelativeLayout textContainer;

  /**
   * Not final; a subclass replaces it when a new ad item is set.
   */
  protected CardImageLoader adItem;

  /**
   * Each view argument is stored unchanged in its same-named final field after the ViewDataBinding
   * constructor runs.
   */
  protected NativeAdCompactBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout card, NativeAppInstallAdView nativeAd,
      RelativeLayout advertiserContainer, TextView body, TextView cta, TextView headline,
      ImageView image, ImageView imageBg, TextView label, ImageView logo,
      android.widget.FrameLayout mediaContainer, TextView price, RatingBar rating,
      View separator, RelativeLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.textContainer = textContainer;
  }
}
