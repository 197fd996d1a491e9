/*
 * Renders a native app-install ad as the type 1 compact card. bindViews takes the
 * NativeAppInstallAd out of the view model's ad data and sizes every margin, padding, height and
 * font from DisplayAgent screen-bucket dimensions. It then registers each asset view with the
 * native ad view, fills in text and starts image loads, and only at the end hands the ad to that
 * view. release applies day or night colours on its own, apart from the ad content.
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

import app.databinding2.NativeAdCompactBindingBase;
import app.feed.card.NativeAdCard;
import app.feed.model.item.FeedItem;
import app.prefs.DisplayAgent;

/**
 * Type 1 Install Ad card
 */

public class AdInstallCard1 extends NativeAdCardPresenter<NativeAdCompactBindingBase> {
    /**
     * Constructor
     *
     * @param dataSource feed item holding the ad
     * @param view       activity hosting the card
     */
    public AdInstallCard1(FeedItem dataSource, BaseVideoActivity view) {
        super(dataSource, view);
    }

    @Override
    public int clearDisposables() {
        // Returns the layout resource id for this card, card_ad_install_1; no disposables are
        // touched.
        return R.layout.card_ad_install_1;
    }

    @Override
    void bindViews() {
        // Both casts assume the ad data holds a NativeAdCard wrapping an app-install ad; any other
        // ad type throws ClassCastException here before anything is bound.
        NativeAppInstallAd ad = (NativeAppInstallAd) ((NativeAdCard) viewModel.adData.getAd()).getNativeAd();
        DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();
        // Media height comes from the base presenter and is applied to mediaContainer below, so
        // the image area has its size before any image arrives.
        int imageHeight = imageHeight();
        // Font sizes are read as dp floats for the current screen bucket and applied with
        // setTextSize as each asset view is registered.
        float h1FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_install_headline_font_size);
        float h2FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_body_font_size);
        float h3FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_cta_font_size_small);
        float priceFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_price_font_size);
        float labelFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_label_font_size);
        // The logo is forced square: the same bucket pixel size is used for both width and height.
        int logoImageSzPx = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_logo);
        ObjectUtils.setSize(binding.logo, logoImageSzPx, logoImageSzPx);
        int logoImageMarginPx = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_logo_margin_right);
        ObjectUtils.setMarginRight(binding.logo, logoImageMarginPx);
        int textMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_image_margin_bottom);
        ObjectUtils.setMarginTop(binding.textContainer, textMarginTop);
        int separatorMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_0_separator_margin_top);
        ObjectUtils.setMarginTop(binding.separator, separatorMarginTop);
        int headlineBodyPaddingTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_0_body_padding_top);
        int headlineBodyPaddingBottom = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_0_body_padding_bottom);
        ObjectUtils.setPaddingTop(binding.body, headlineBodyPaddingTop);
        ObjectUtils.setPaddingBottom(binding.body, headlineBodyPaddingBottom);
        int ctaHeight = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_1_cta_height);
        ObjectUtils.setHeight((View) binding.cta, ctaHeight);
        int ctaMarginBottom = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_1_cta_margin_bottom);
        ObjectUtils.setMarginBottom(binding.cta, ctaMarginBottom);
        int ctaMarginHorizontal = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_1_cta_margin_horizontal);
        ObjectUtils.setMarginHorizontal(binding.cta, ctaMarginHorizontal);
        ObjectUtils.setHeight(binding.mediaContainer, imageHeight);

        // Each setXxxView call tells the native ad view which child shows which asset; the label
        // gets a font size but is never registered, so it is not an ad asset.
        binding.nativeAd.setHeadlineView(binding.headline);
        ObjectUtils.setTextSize(binding.headline, h1FontDp);

        binding.nativeAd.setBodyView(binding.body);
        ObjectUtils.setTextSize(binding.body, h2FontDp);

        binding.nativeAd.setCallToActionView(binding.cta);
        ObjectUtils.setTextSize(binding.cta, h3FontDp);

        ObjectUtils.setTextSize(binding.label, labelFontDp);

        binding.nativeAd.setIconView(binding.logo);

        binding.nativeAd.setPriceView(binding.price);
        ObjectUtils.setTextSize(binding.price, priceFontDp);

        binding.nativeAd.setStarRatingView(binding.rating);

        binding.nativeAd.setImageView(binding.image);

        binding.headline.setText(ad.getHeadline());
        binding.body.setText(ad.getBody());
        binding.cta.setText(ad.getCallToAction());
        // Image and icon loads are skipped when the helper yields null or an empty string; the
        // content image gets a ContentImageListener tied to this card, while the icon loads with
        // no listener.
        String imageUrl = firstImageUrl(ad.getImages());
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.loadUrl(imageUrl, binding.image, new ContentImageListener(this));
        }
        String iconUrl = imageUrl(ad.getIcon());
        if (!TextUtils.isEmpty(iconUrl)) {
            viewModel.loadUrl(iconUrl, binding.logo, null);
        }
        // A null star rating hides the rating bar with GONE, so it takes no space; otherwise its
        // value, for example 4.5, is shown.
        if (ad.getStarRating() == null) {
            binding.rating.setVisibility(View.GONE);
        } else {
            binding.rating.setRating(ad.getStarRating().floatValue());
            binding.rating.setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            binding.price.setVisibility(View.GONE);
        } else {
            binding.price.setVisibility(View.VISIBLE);
            binding.price.setText(ad.getPrice());
            // With no rating bar beside it, the price is moved to the left edge of its parent.
            if (ad.getStarRating() == null) {
                alignPriceLeft();
            }
        }
        // The ad is attached last, after every asset view has been assigned and filled.
        binding.nativeAd.setNativeAd(ad);
    }

    /**
     * Assumes the price view's parent is a FrameLayout, since its layout params are cast to
     * FrameLayout.LayoutParams; LEFT rather than START keeps the price on the left even in
     * right-to-left locales, which is why the lint check is suppressed.
     */
    @SuppressLint("RtlHardcoded")
    private void alignPriceLeft() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.price.getLayoutParams();
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        binding.price.setLayoutParams(params);
    }

    @Override
    public void release() {
        // Night mode is read when the method runs: background, separator, label and price switch
        // between day and night resources, while headline and body colours come from the base
        // presenter's helpers.
        boolean isDarkMode = viewModel.appSettings.isNightMode();
        binding.card.setBackgroundResource(isDarkMode ? R.color.night_mode_bg : R.color.white);
        int headingTextColor = titleTextColor(isDarkMode);
        int gistTextColor = bodyTextColor(isDarkMode);
        binding.headline.setTextColor(headingTextColor);
        binding.body.setTextColor(gistTextColor);
        binding.separator.setBackgroundResource(isDarkMode ? R.color.ad_card_separator_night : R.color.ad_card_separator_day);
        binding.label.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_label_night : R.color.ad_label_day));
        binding.price.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_price_night : R.color.ad_price_day));
    }
}
