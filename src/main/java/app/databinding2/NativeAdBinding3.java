/*
 * Holds final references to sixteen views of an ad layout centred on a NativeAppInstallAdView,
 * plus a protected CardImageLoader mItem that nothing here assigns. The views include an outer
 * container, headline, advertiser, call-to-action, icon, image, price, store, logo, media frame,
 * rating, separator and text container. A subclass locates every view and hands them over in one
 * constructor call; nothing here reads or changes the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

public abstract class NativeAdBinding3 extends ViewDataBinding {
    
    /**
     * The argument order is fixed, so a subclass must pass the views in exactly this sequence. The
     * first argument must be a carbon FrameLayout and the twelfth a platform FrameLayout.
     */
    protected NativeAdBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , NativeAppInstallAdView adView
        , RelativeLayout appInstallAdButtons
        , TextView appInstallAdvertiser
        , TextView appInstallCallToAction
        , TextView appInstallHeadline
        , ImageView appInstallIcon
        , ImageView appInstallImage
        , TextView appInstallPrice
        , TextView appInstallStore
        , ImageView contentAdLogo
        , android.widget.FrameLayout contentAdMedia
        , TextView headline
        , RatingBar nativeAdRating
        , View nativeAdSeparator
        , RelativeLayout nativeAdTextContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.adView = adView;
        this.appInstallAdButtons = appInstallAdButtons;
        this.appInstallAdvertiser = appInstallAdvertiser;
        this.appInstallCallToAction = appInstallCallToAction;
        this.appInstallHeadline = appInstallHeadline;
        this.appInstallIcon = appInstallIcon;
        this.appInstallImage = appInstallImage;
        this.appInstallPrice = appInstallPrice;
        this.appInstallStore = appInstallStore;
        this.contentAdLogo = contentAdLogo;
        this.contentAdMedia = contentAdMedia;
        this.headline = headline;
        this.nativeAdRating = nativeAdRating;
        this.nativeAdSeparator = nativeAdSeparator;
        this.nativeAdTextContainer = nativeAdTextContainer;
    }
    
    // views
    public final FrameLayout adContainer;
    public final NativeAppInstallAdView adView;
    public final RelativeLayout appInstallAdButtons;
    public final TextView appInstallAdvertiser;
    public final TextView appInstallCallToAction;
    public final TextView appInstallHeadline;
    public final ImageView appInstallIcon;
    public final ImageView appInstallImage;
    public final TextView appInstallPrice;
    public final TextView appInstallStore;
    public final ImageView contentAdLogo;
    /**
     * Spelled out as android.widget.FrameLayout because the FrameLayout import in this file names
     * carbon.widget.FrameLayout, the type adContainer uses.
     */
    public final android.widget.FrameLayout contentAdMedia;
    public final TextView headline;
    public final RatingBar nativeAdRating;
    /**
     * Typed as plain View, so any view class placed at that spot in the layout fits.
     */
    public final View nativeAdSeparator;
    public final RelativeLayout nativeAdTextContainer;
    // variables
    protected com.jalritor.app.ui.customView.cards.CardImageLoader mItem;
}
