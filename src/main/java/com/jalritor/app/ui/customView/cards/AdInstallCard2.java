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
    public int getLayoutId() {
        return R.layout.card_ad_install_2;
    }

    /**
     * Sizes each ad view from bucketed dimensions, registers it with the native ad view, fills
     * text, images, rating and price, and hands the ad over last.
     */
    @Override
    void bindViews() {
        // Assumes the ad data is a NativeAdCard wrapping an install ad; any other type throws
        // ClassCastException here.
        NativeAppInstallAd ad = (NativeAppInstallAd) ((NativeAdCard) viewModel.adData.get()).getNativeAd();
        DisplayAgent imageLoader = InShortsApp.getInstance().getImageLoader();
        int imageHeight = imageHeight();
        float h1FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_install_headline_font_size);
        float h2FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_body_font_size);
        float h3FontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_cta_font_size_small);

        float priceFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_price_font_size);
        float labelFontDp = imageLoader.getBucketFloat(viewModel.context, R.dimen.ad_label_font_size);
        int logoImageSzPx = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_logo);
        ObjectUtils.setSize(binding.logoImage, logoImageSzPx, logoImageSzPx);
        int logoImageMarginPx = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_logo_margin_right);
        ObjectUtils.setMarginRight(binding.logoImage, logoImageMarginPx);
        int textMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_image_margin_bottom);
        ObjectUtils.setMarginTop(binding.textContainer, textMarginTop);
        int separatorMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_separator_margin_top);
        ObjectUtils.setMarginTop(binding.separator, separatorMarginTop);
        int headlineBodyPadding = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_body_padding_top);
        ObjectUtils.setPaddingTop(binding.advertiserText, headlineBodyPadding);
        int knowMoreMarginBottom = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_know_more_margin_bottom);
        ObjectUtils.setMarginBottom(binding.priceText, knowMoreMarginBottom);
        int ctaHeight = imageLoader.getBucketPixelSize(viewModel.context, R.dimen.ad_install_2_cta_height);
        // The View cast picks the View overload of setHeight.
        ObjectUtils.setHeight((View) binding.bodyText, ctaHeight);
        int ctaMarginTop = imageLoader.getBucketDimen(viewModel.context, R.dimen.ad_install_2_cta_margin_top);
        ObjectUtils.setMarginTop(binding.bodyText, ctaMarginTop);
        ObjectUtils.setHeight(binding.mediaContainer, imageHeight);

        // Each asset view is registered with the native ad view so the ads SDK knows which view
        // shows which asset.
        binding.adView.setHeadlineView(binding.callToActionText);
        ObjectUtils.setTextSize(binding.callToActionText, h1FontDp);

        binding.adView.setBodyView(binding.advertiserText);
        ObjectUtils.setTextSize(binding.advertiserText, h2FontDp);

        binding.adView.setCallToActionView(binding.bodyText);
        ObjectUtils.setTextSize(binding.bodyText, h3FontDp);

        // Uses the call-to-action font size rather than a separate one.
        ObjectUtils.setTextSize(binding.priceText, h3FontDp);

        ObjectUtils.setTextSize(binding.storeText, labelFontDp);

        binding.adView.setIconView(binding.logoImage);

        binding.adView.setPriceView(binding.headlineText);
        ObjectUtils.setTextSize(binding.headlineText, priceFontDp);

        binding.adView.setStarRatingView(binding.ratingBar);

        binding.adView.setImageView(binding.iconImage);

        binding.callToActionText.setText(ad.getHeadline());
        binding.advertiserText.setText(ad.getBody());
        binding.bodyText.setText(ad.getCallToAction());
        String imageUrl = firstImageUrl(ad.getImages());
        // Skipped when no image URL is found; AdImageCallback also passes the loaded drawable to
        // mediaImage.
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.loadUrl(imageUrl, binding.iconImage, new AdImageCallback(this));
        }
        String iconUrl = imageUrl(ad.getIcon());
        if (!TextUtils.isEmpty(iconUrl)) {
            viewModel.loadUrl(iconUrl, binding.logoImage, null);
        }
        if (ad.getStarRating() == null) {
            binding.ratingBar.setVisibility(View.GONE);
        } else {
            binding.ratingBar.setRating(ad.getStarRating().floatValue());
            binding.ratingBar.setVisibility(View.VISIBLE);
        }
        // Price is hidden when absent; unlike type 1, its alignment stays the same when the rating
        // is missing.
        if (ad.getPrice() == null) {
            binding.headlineText.setVisibility(View.GONE);
        } else {
            binding.headlineText.setVisibility(View.VISIBLE);
            binding.headlineText.setText(ad.getPrice());
        }
        // Done last, after every asset view is registered and filled.
        binding.adView.setNativeAd(ad);
    }

    /**
     * Applies day or night colors, including the call-to-action background drawable, according to
     * the night mode setting.
     */
    @Override
    public void release() {
        boolean isDarkMode = viewModel.settings.isNightMode();
        binding.adContainer.setBackgroundResource(isDarkMode ? R.color.night_mode_bg : R.color.white);
        int headingTextColor = titleTextColor(isDarkMode);
        int gistTextColor = bodyTextColor(isDarkMode);
        binding.callToActionText.setTextColor(headingTextColor);
        binding.advertiserText.setTextColor(gistTextColor);
        binding.separator.setBackgroundResource(isDarkMode ? R.color.ad_card_separator_night : R.color.ad_card_separator_day);
        binding.storeText.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_label_night : R.color.ad_label_day));
        binding.headlineText.setTextColor(ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_price_night : R.color.ad_price_day));
        binding.bodyText.setBackgroundResource(isDarkMode ? R.drawable.rounded_rectangle_cta_green_night : R.drawable.rounded_rectangle_cta_green);
        int ctaColor = ColorUtils.getColor(viewModel.context, isDarkMode ? R.color.ad_install_know_more_green_night : R.color.ad_install_know_more_green_day);
        binding.priceText.setTextColor(ctaColor);
    }
}
