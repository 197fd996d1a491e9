/*
 * Renders an app-install native ad into its card binding and recolours it for day or night mode.
 * bindViews casts the item's ad to a NativeAdCard, then takes the NativeAppInstallAd inside it. It
 * sizes fonts, margins and paddings from bucketed dimensions and registers each view with the
 * native ad container. It then fills in the text, starts the image loads and shows or hides the
 * rating and price. Only after all of that does it hand the ad to the container. release applies
 * the theme colours on its own, and clearDisposables returns the layout resource that the card
 * inflates.
 */
package com.jalritor.app.ui.customView.cards;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import app.feed.card.NativeAdCard;
import app.databinding2.NativeAdBindingBase;
import app.prefs.DisplayAgent;
import app.feed.model.item.FeedItem;

/**
 * Reaches the binding and the shared view model through the NativeAdCardPresenter base class.
 */
public class AppInstallCard extends NativeAdCardPresenter<NativeAdBindingBase> {

  public AppInstallCard(FeedItem feedItem, BaseVideoActivity activity) {
    super(feedItem, activity);
  }

  /**
   * Left gravity is hardcoded instead of start, hence the lint suppression. The cast requires the
   * price view to sit directly in a FrameLayout.
   */
  @SuppressLint("RtlHardcoded")
  private void alignLeft() {
    // Called only when a price is shown and the star rating is hidden.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.price.getLayoutParams();
    params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    binding.price.setLayoutParams(params);
  }

  /**
   * Reset to light/dark theme
   */
  @Override
  public void release() {

    // get the day-night mode
    boolean nightMode = viewModel.appSettings.isNightMode();

    // choose the appropriate colors
    if (nightMode) {
      // The card background follows the night-mode setting read once at the top of this method.
      binding.card.setBackgroundResource(R.color.night_mode_bg);
    } else {
      binding.card.setBackgroundResource(R.color.white);
    }

    // text colors
    int headlineText = titleTextColor(nightMode);
    // The text colours come from base-class helpers keyed on the same night-mode flag.
    int bodyText = bodyTextColor(nightMode);

    // update for different text
    binding.headline.setTextColor(headlineText);
    binding.body.setTextColor(bodyText);

    // separator
    binding.separator.setBackgroundResource(
        nightMode ? R.color.ad_card_separator_night : R.color.ad_card_separator_day);
    // The label and price colours are resolved through ColorUtils against the activity. The
    // background resources above are instead passed as resource ids.
    binding.label
        .setTextColor(ColorUtils.getColor(viewModel.activity,
            nightMode ? R.color.ad_label_night : R.color.ad_label_day));
    binding.price
        .setTextColor(ColorUtils.getColor(viewModel.activity,
            nightMode ? R.color.ad_price_night : R.color.ad_price_day));
  }

  /**
   * Attach views and stuff
   */
  @Override
  void bindViews() {

    // get the content
    NativeAppInstallAd content = (NativeAppInstallAd) ((NativeAdCard) viewModel.adData.getAd()).getNativeAd();

    // dimensions
    DisplayAgent typeFaces = InShortsApp.getInstance().getImageLoader();

    // the hero image
    int imageHeight = imageHeight();

    // fonts
    float headlineSize = typeFaces
        .getBucketFloat(viewModel.activity, R.dimen.ad_install_headline_font_size);
    float bodyFontSize = typeFaces.getBucketFloat(viewModel.activity, R.dimen.ad_body_font_size);
    float ctaFontSize = typeFaces
        .getBucketFloat(viewModel.activity, R.dimen.ad_cta_font_size_large);
    float priceFontSize = typeFaces.getBucketFloat(viewModel.activity, R.dimen.ad_price_font_size);
    float labelFontSize = typeFaces.getBucketFloat(viewModel.activity, R.dimen.ad_label_font_size);

    // logo size
    int logoSize = typeFaces.getBucketPixelSize(viewModel.activity, R.dimen.ad_install_logo);
    // The logo is square, so one bucketed size sets both its width and height.
    ObjectUtils.setSize(binding.logo, logoSize, logoSize);

    // logo margins
    int rightMargin = typeFaces
        .getBucketDimen(viewModel.activity, R.dimen.ad_install_logo_margin_right);
    ObjectUtils.setRightMargin(binding.logo, rightMargin);

    int bottomMargin = typeFaces
        .getBucketDimen(viewModel.activity, R.dimen.ad_install_image_margin_bottom);
    // The bottom margin goes on the text container, not on the image, which adds the gap below the
    // media area.
    ObjectUtils.setBottomMargin(binding.textContainer, bottomMargin);

    int topMargin = typeFaces
        .getBucketDimen(viewModel.activity, R.dimen.ad_install_0_separator_margin_top);
    ObjectUtils.setTopMargin(binding.separator, topMargin);

    // padding
    int bodyTopPadding = typeFaces
        .getBucketDimen(viewModel.activity, R.dimen.ad_install_0_body_padding_top);
    int bodyBottomPadding = typeFaces
        .getBucketDimen(viewModel.activity, R.dimen.ad_install_0_body_padding_bottom);
    ObjectUtils.setTopPadding(binding.body, bodyTopPadding);
    // The body's top and bottom padding use separate dimensions, so the spacing above and below
    // the body can differ.
    ObjectUtils.setBottomPadding(binding.body, bodyBottomPadding);

    // create the fittings
    ObjectUtils.setHeight(binding.mediaContainer, imageHeight);

    // stack layout dimensions
    int stackSize = typeFaces.getBucketPixelSize(viewModel.activity, R.dimen.stack_height);
    // The stack height uses the same stack_height dimension as the DFP video card.
    ObjectUtils.setHeight(binding.stack, stackSize);

    // add the headline
    binding.nativeAd.setHeadlineView(binding.headline);
    // Each register-then-size pair binds the view as a native ad asset, then applies the bucketed
    // font size to it.
    ObjectUtils.setTextSize(binding.headline, headlineSize);

    // add the body
    binding.nativeAd.setBodyView(binding.body);
    ObjectUtils.setTextSize(binding.body, bodyFontSize);

    // add the call to action
    binding.nativeAd.setCallToActionView(binding.cta);
    ObjectUtils.setTextSize(binding.cta, ctaFontSize);
    // The label is not registered as an asset; only its text size is set here.
    ObjectUtils.setTextSize(binding.label, labelFontSize);

    // add the app-icon
    binding.nativeAd.setIconView(binding.logo);

    // set price
    binding.nativeAd.setPriceView(binding.price);
    // Price sizing happens regardless of whether a price turns out to be present further down.
    ObjectUtils.setTextSize(binding.price, priceFontSize);

    // set ratings
    binding.nativeAd.setStarRatingView(binding.rating);

    // add the image
    binding.nativeAd.setImageView(binding.image);

    // add the texts
    binding.headline.setText(content.getHeadline());
    // The headline, body and call-to-action text are copied directly from the ad, with no null or
    // empty checks.
    binding.body.setText(content.getBody());
    binding.cta.setText(content.getCallToAction());

    // add the main image
    String url = firstImageUrl(content.getImages());
    // The hero image loads only when the first image has a non-empty URL. Its listener then copies
    // the drawable into the blurred backgrounds.
    if (!TextUtils.isEmpty(url)) {

      // add bg image too
      viewModel.loadUrl(url, binding.image, new InstallImageListener(this));
    }

    // add the icon url
    url = imageUrl(content.getIcon());
    if (!TextUtils.isEmpty(url)) {
      // The icon loads without a listener, so it does not affect any background.
      viewModel.loadUrl(url, binding.logo, null);
    }

    // stars
    if (content.getStarRating() == null) {
      // With no rating, the star view is removed from layout entirely rather than left as empty
      // space.
      binding.rating.setVisibility(View.GONE);
    } else {
      binding.rating.setRating(content.getStarRating().floatValue());
      // The rating is shown only after its value is set, so the view never displays a stale value.
      binding.rating.setVisibility(View.VISIBLE);
    }

    // price
    if (content.getPrice() == null) {
      // A null price hides the view; an empty string would still be shown.
      binding.price.setVisibility(View.GONE);
    } else {

      // visible
      binding.price.setVisibility(View.VISIBLE);

      // update price text
      binding.price.setText(content.getPrice());

      // align it left
      if (content.getStarRating() == null) {
        // Example: price "Free" with a null rating means the view is shown, gets the text, and is
        // pushed to the left.
        alignLeft();
      }
    }

    // final touch
    binding.nativeAd.setNativeAd(content);
  }

  @Override
  public int clearDisposables() {
    // The layout id that this card inflates.
    return R.layout.card_ad_install_0;
  }
}
