/*
 * Renders a native app-install ad as the type 2 card, with a green call-to-action button and a
 * separate "know more" text. bindViews follows the same order as the type 1 card: read the ad,
 * scale sizes from DisplayAgent buckets, register asset views, fill text and images, then attach
 * the ad. Several binding names do not match their roles; the code below goes by which view is
 * passed where. release sets day or night colours, including the call-to-action background
 * drawable.
 */
package com.jalritor.app.ui.customView.cards;

import android.text.TextUtils;
import android.view.View;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import app.databinding2.NativeAdBinding3;
import app.feed.card.NativeAdCard;
import app.feed.model.item.FeedItem;
import app.prefs.DisplayAgent;

/**
 * Type 2 Install Ad card
 */

public class AdInstallCard2 extends NativeAdCardPresenter<NativeAdBinding3> {
    /**
     * Constructor
     *
     * @param dataSource feed item holding the ad
     * @param view       activity hosting the card
     */
    public AdInstallCard2(FeedItem dataSource, BaseVideoActivity view) {
        super(dataSource, view);
    }

    @Override
    public int clearDisposables() {
        // Returns the layout resource id card_ad_install_2; nothing is cleared.
        return R.layout.card_ad_install_2;
    }

    @Override
    void bindViews() {
        // Throws ClassCastException unless the ad data wraps a NativeAdCard holding an app-install
        // ad.
        NativeAppInstallAd ad = (NativeAppInstallAd) ((NativeAdCard) viewModel.adData.getAd()).getNativeAd();
        DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();
        int imageHeight = imageHeight();
        float h1FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_install_headline_font_size);
        float h2FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_body_font_size);
        float h3FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_cta_font_size_small);

        float priceFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_price_font_size);
        float labelFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_label_font_size);
        int logoImageSzPx = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_logo);
        // The logo view contentAdLogo is sized square from one bucket pixel value.
        ObjectUtils.setSize(binding.contentAdLogo, logoImageSzPx, logoImageSzPx);
        int logoImageMarginPx = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_logo_margin_right);
        ObjectUtils.setMarginRight(binding.contentAdLogo, logoImageMarginPx);
        int textMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_image_margin_bottom);
        ObjectUtils.setMarginTop(binding.nativeAdTextContainer, textMarginTop);
        int separatorMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_separator_margin_top);
        ObjectUtils.setMarginTop(binding.nativeAdSeparator, separatorMarginTop);
        int headlineBodyPadding = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_body_padding_top);
        // The top padding goes on appInstallAdvertiser, the view that is registered below as the
        // body.
        ObjectUtils.setPaddingTop(binding.appInstallAdvertiser, headlineBodyPadding);
        int knowMoreMarginBottom = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_know_more_margin_bottom);
        // This bottom margin goes on appInstallPrice, which is styled as the know-more text in
        // release.
        ObjectUtils.setMarginBottom(binding.appInstallPrice, knowMoreMarginBottom);
        int ctaHeight = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_2_cta_height);
        ObjectUtils.setHeight((View) binding.appInstallCallToAction, ctaHeight);
        int ctaMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_cta_margin_top);
        ObjectUtils.setMarginTop(binding.appInstallCallToAction, ctaMarginTop);
        ObjectUtils.setHeight(binding.contentAdMedia, imageHeight);

        // Registration pairs views and assets by call, not by name: appInstallAdvertiser is the
        // body, headline is the price and appInstallIcon is the main image.
        binding.adView.setHeadlineView(binding.appInstallHeadline);
        ObjectUtils.setTextSize(binding.appInstallHeadline, h1FontDp);

        binding.adView.setBodyView(binding.appInstallAdvertiser);
        ObjectUtils.setTextSize(binding.appInstallAdvertiser, h2FontDp);

        binding.adView.setCallToActionView(binding.appInstallCallToAction);
        ObjectUtils.setTextSize(binding.appInstallCallToAction, h3FontDp);

        // appInstallPrice shares the call-to-action font size, and appInstallStore takes the label
        // size; neither is registered as an ad asset.
        ObjectUtils.setTextSize(binding.appInstallPrice, h3FontDp);

        ObjectUtils.setTextSize(binding.appInstallStore, labelFontDp);

        binding.adView.setIconView(binding.contentAdLogo);

        binding.adView.setPriceView(binding.headline);
        ObjectUtils.setTextSize(binding.headline, priceFontDp);

        binding.adView.setStarRatingView(binding.nativeAdRating);

        binding.adView.setImageView(binding.appInstallIcon);

        binding.appInstallHeadline.setText(ad.getHeadline());
        binding.appInstallAdvertiser.setText(ad.getBody());
        binding.appInstallCallToAction.setText(ad.getCallToAction());
        // The main image loads into appInstallIcon with an AdImageCallback, which on success
        // passes the drawable on to the view model with appInstallImage; empty or null URLs skip
        // the load.
        String imageUrl = firstImageUrl(ad.getImages());
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.loadUrl(imageUrl, binding.appInstallIcon, new AdImageCallback(this));
        }
        String iconUrl = imageUrl(ad.getIcon());
        if (!TextUtils.isEmpty(iconUrl)) {
            viewModel.loadUrl(iconUrl, binding.contentAdLogo, null);
        }
        // A null star rating hides the rating bar; otherwise the rating value is shown.
        if (ad.getStarRating() == null) {
            binding.nativeAdRating.setVisibility(View.GONE);
        } else {
            binding.nativeAdRating.setRating(ad.getStarRating().floatValue());
            binding.nativeAdRating.setVisibility(View.VISIBLE);
        }
        // Unlike the type 1 card, the price view keeps its position when there is no rating; it is
        // only hidden when the ad has no price.
        if (ad.getPrice() == null) {
            binding.headline.setVisibility(View.GONE);
        } else {
            binding.headline.setVisibility(View.VISIBLE);
            binding.headline.setText(ad.getPrice());
        }
        // The native ad is attached only after all asset views are set.
        binding.adView.setNativeAd(ad);
    }

    @Override
    public void release() {
        // Colours depend on the night-mode setting at call time; the view named headline gets the
        // price colours, and both the call-to-action background and the know-more text switch to
        // their green night variants.
        boolean isDarkMode = viewModel.appSettings.isNightMode();
        binding.adContainer.setBackgroundResource(isDarkMode ? R.color.night_mode_bg : R.color.white);
        int headingTextColor = titleTextColor(isDarkMode);
        int gistTextColor = bodyTextColor(isDarkMode);
        binding.appInstallHeadline.setTextColor(headingTextColor);
        binding.appInstallAdvertiser.setTextColor(gistTextColor);
        binding.nativeAdSeparator.setBackgroundResource(isDarkMode ? R.color.ad_card_separator_night : R.color.ad_card_separator_day);
        binding.appInstallStore.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_label_night : R.color.ad_label_day));
        binding.headline.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_price_night : R.color.ad_price_day));
        binding.appInstallCallToAction.setBackgroundResource(isDarkMode ? R.drawable.rounded_rectangle_cta_green_night : R.drawable.rounded_rectangle_cta_green);
        int ctaColor = ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_install_know_more_green_night : R.color.ad_install_know_more_green_day);
        binding.appInstallPrice.setTextColor(ctaColor);
    }
}
