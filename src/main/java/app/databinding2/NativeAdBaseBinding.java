/*
 * Declares an abstract data-binding base for a native content ad card, exposing seventeen views as
 * final fields that the constructor assigns from its arguments, plus a protected CardImageLoader
 * item for subclasses. NativeAdBinding is the concrete subclass: it finds the views in an inflated
 * layout and passes them up in the constructor's parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalritor.app.ui.customView.cards.CardImageLoader;
import com.google.android.gms.ads.formats.NativeContentAdView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
  /**
   * Assigned by subclasses; NativeAdBinding stores it through setItem.
   */
  protected CardImageLoader item;

  public final View blackLayer;
  /**
   * The card is a carbon.widget.FrameLayout, while nativeAdMediaContainer and nativeAdStack spell
   * out android.widget.FrameLayout because the simple name FrameLayout is imported from carbon
   * here.
   */
  public final FrameLayout card;
  public final NativeContentAdView nativeAd;
  public final TextView nativeAdAdvertiser;
  public final LinearLayout nativeAdAdvertiserContainer;
  public final TextView nativeAdBody;
  public final TextView nativeAdCta;
  public final TextView nativeAdHeadline;
  public final ImageView nativeAdImage;
  public final ImageView nativeAdImageBg;
  public final TextView nativeAdLabel;
  public final ImageView nativeAdLogo;
  public final android.widget.FrameLayout nativeAdMediaContainer;
  public final View nativeAdSeparator;
  public final android.widget.FrameLayout nativeAdStack;
  public final ImageView nativeAdStackBg;
  public final RelativeLayout nativeAdTextContainer;

  /**
   * Arguments are positional and several neighbours share a type, so swapping two TextView or
   * ImageView arguments in a subclass still compiles but binds the wrong view.
   */
  protected NativeAdBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blackLayer, FrameLayout card,
      NativeContentAdView nativeAd, TextView nativeAdAdvertiser,
      LinearLayout nativeAdAdvertiserContainer, TextView nativeAdBody,
      TextView nativeAdCta, TextView nativeAdHeadline, ImageView nativeAdImage,
      ImageView nativeAdImageBg, TextView nativeAdLabel, ImageView nativeAdLogo,
      android.widget.FrameLayout nativeAdMediaContainer, View nativeAdSeparator,
      android.widget.FrameLayout nativeAdStack, ImageView nativeAdStackBg,
      RelativeLayout nativeAdTextContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackLayer = blackLayer;
    this.card = card;
    this.nativeAd = nativeAd;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdAdvertiserContainer = nativeAdAdvertiserContainer;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCta = nativeAdCta;
    this.nativeAdHeadline = nativeAdHeadline;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdImageBg = nativeAdImageBg;
    this.nativeAdLabel = nativeAdLabel;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdMediaContainer = nativeAdMediaContainer;
    this.nativeAdSeparator = nativeAdSeparator;
    this.nativeAdStack = nativeAdStack;
    this.nativeAdStackBg = nativeAdStackBg;
    this.nativeAdTextContainer = nativeAdTextContainer;
  }
}
