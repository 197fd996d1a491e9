/*
 * Renders a Google native content ad as a feed card. bindViews sizes and pads the card's views
 * from bucketed dimensions, registers each asset view with the native ad view, fills in the ad's
 * texts and starts image loads whose listeners adjust the card later. The parent's inflateBinding
 * runs bindViews and then release, so the day/night colors set in release land on views that are
 * already sized and filled. applyLogoMargins is shared with AdLogoLoadListener, which calls it
 * when the logo fails to load, so the header margins follow whether a logo can be shown.
 */
package com.jalritor.app.ui.customView.cards;

import android.text.TextUtils;
import android.view.View;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.ObjectUtils;
import com.google.android.gms.ads.formats.NativeContentAd;

import app.databinding2.NativeAdBaseBinding;
import app.feed.card.NativeAdCard;
import app.feed.model.item.FeedItem;
import app.prefs.DisplayAgent;

public class AdContentCardPresenter extends NativeAdCardPresenter<NativeAdBaseBinding> {

    /**
     * Returns the layout resource this card inflates.
     */
    @Override
    public int clearDisposables() {
        return R.layout.card_ad_content_0;
    }

    public AdContentCardPresenter(FeedItem dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
    }

    @Override
    void bindViews() {
        // The cast assumes the feed item wraps a NativeAdCard holding a NativeContentAd, so any
        // other ad type throws ClassCastException here.
        NativeContentAd ad =
                (NativeContentAd) ((NativeAdCard) viewModel.adData.getAd()).getNativeAd();
        DisplayAgent agent = InShortsApp.getInstance().getImageLoader();
        // The media container height is the base news image height plus an add-on dimension, taken
        // from the parent's imageHeight.
        int imageHeight = imageHeight();
        // Every font size and spacing below comes from the DisplayAgent's bucketed lookups for the
        // current activity.
        float headlineFontSize =
                agent.getBucketFloat(viewModel.activity, R.dimen.ad_content_headline_font_size);
        float bodyFontSize = agent.getBucketFloat(viewModel.activity, R.dimen.ad_body_font_size);
        float ctaFontSize = agent.getBucketFloat(viewModel.activity, R.dimen.ad_cta_font_size_large);
        float advertiserFontSize =
                agent.getBucketFloat(viewModel.activity, R.dimen.ad_advertiser_font_size);
        float labelFontSize = agent.getBucketFloat(viewModel.activity, R.dimen.ad_label_font_size);
        int logoSize = agent.getBucketPixelSize(viewModel.activity, R.dimen.ad_content_logo);
        int separatorMarginTop =
                agent.getBucketDimen(viewModel.activity, R.dimen.ad_content_separator_margin_top);
        int bodyPadding =
                agent.getBucketDimen(viewModel.activity, R.dimen.ad_content_body_padding_vertical);
        // The logo is square, so the same bucketed size sets both its width and its height.
        ObjectUtils.setSize(binding.nativeAdLogo, logoSize, logoSize);
        ObjectUtils.setTopMargin(binding.nativeAdSeparator, separatorMarginTop);

        // The body gets equal padding above and below.
        ObjectUtils.setPaddingTop(binding.nativeAdBody, bodyPadding);
        ObjectUtils.setPaddingBottom(binding.nativeAdBody, bodyPadding);
        ObjectUtils.setHeight(binding.nativeAdMediaContainer, imageHeight);
        int stackHeight =
                agent.getBucketPixelSize(this.viewModel.activity, R.dimen.stack_height);
        ObjectUtils.setHeight(binding.nativeAdStack, stackHeight);

        // Each setXxxView call registers a child with the native ad view so the ad SDK can
        // attribute clicks and impressions to it. The label view is only resized, not registered.
        binding.nativeAd.setHeadlineView(binding.nativeAdHeadline);
        ObjectUtils.setTextSize(binding.nativeAdHeadline, headlineFontSize);
        binding.nativeAd.setBodyView(binding.nativeAdBody);
        ObjectUtils.setTextSize(binding.nativeAdBody, bodyFontSize);
        binding.nativeAd.setCallToActionView(binding.nativeAdCta);
        ObjectUtils.setTextSize(binding.nativeAdCta, ctaFontSize);
        ObjectUtils.setTextSize(binding.nativeAdLabel, labelFontSize);
        binding.nativeAd.setLogoView(binding.nativeAdLogo);
        binding.nativeAd.setImageView(binding.nativeAdImage);
        binding.nativeAd.setAdvertiserView(binding.nativeAdAdvertiser);
        ObjectUtils.setTextSize(binding.nativeAdAdvertiser, advertiserFontSize);
        binding.nativeAdHeadline.setText(ad.getHeadline());
        binding.nativeAdBody.setText(ad.getBody());
        binding.nativeAdCta.setText(ad.getCallToAction());
        binding.nativeAdAdvertiser.setText(ad.getAdvertiser());
        // Only the first ad image is loaded. If the list is empty or the URI is missing, the image
        // view stays unfilled and the blurred backgrounds are never set, because
        // AdContentImageListener is what fills them.
        String imageUrl = NativeAdCardPresenter.firstImageUrl(ad.getImages());
        if (!TextUtils.isEmpty(imageUrl)) {
            viewModel.loadUrl(imageUrl, binding.nativeAdImage, new AdContentImageListener(this));
        }
        // Without a logo URL the logo view is hidden and the without-logo margins apply at once.
        // With a URL the view is shown and the margins are left to AdLogoLoadListener, which
        // changes them only if the load fails.
        String logoUrl = NativeAdCardPresenter.imageUrl(ad.getLogo());
        if (!TextUtils.isEmpty(logoUrl)) {
            binding.nativeAdLogo.setVisibility(View.VISIBLE);
            viewModel.loadUrl(logoUrl, binding.nativeAdLogo, new AdLogoLoadListener(this));
        } else {
            binding.nativeAdLogo.setVisibility(View.GONE);
            applyLogoMargins(false, agent);
        }
        // The ad is handed to the view last, after every asset view has been registered above.
        binding.nativeAd.setNativeAd(ad);
    }

    /**
     * Picks either the with-logo or the without-logo pair of top margins and applies it to both
     * the advertiser container and the headline, so the two always move together.
     */
    protected void applyLogoMargins(boolean hasLogo, DisplayAgent agent) {
        int advertiserMarginTop;
        int headlineMarginTop;
        if (hasLogo) {
            advertiserMarginTop = agent.getBucketDimen(this.viewModel.activity, R.dimen.ad_content_advertiser_with_logo_margin_top);
            headlineMarginTop = agent.getBucketDimen(this.viewModel.activity, R.dimen.ad_content_headline_with_logo_margin_top);
        } else {
            advertiserMarginTop = agent.getBucketDimen(this.viewModel.activity, R.dimen.ad_content_advertiser_without_logo_margin_top);
            headlineMarginTop = agent.getBucketDimen(this.viewModel.activity, R.dimen.ad_content_headline_without_logo_margin_top);
        }

        ObjectUtils.setTopMargin(this.binding.nativeAdAdvertiserContainer, advertiserMarginTop);
        ObjectUtils.setTopMargin(this.binding.nativeAdHeadline, headlineMarginTop);
    }

    /**
     * Applies day or night colors. The headline and advertiser share the title color, the body
     * uses the body color, and the card background, separator and label each have their own
     * day/night resource.
     */
    @Override
    public void release() {
        boolean night = this.viewModel.appSettings.isNightMode();
        this.binding.card.setBackgroundResource(night ? R.color.night_mode_bg : R.color.white);
        int titleColor = this.titleTextColor(night);
        int bodyColor = this.bodyTextColor(night);
        this.binding.nativeAdHeadline.setTextColor(titleColor);
        this.binding.nativeAdBody.setTextColor(bodyColor);
        this.binding.nativeAdAdvertiser.setTextColor(titleColor);
        this.binding.nativeAdSeparator.setBackgroundResource(night ? R.color.ad_card_separator_night : R.color.ad_card_separator_day);
        this.binding.nativeAdLabel.setTextColor(ColorUtils.getColor(this.viewModel.activity, night ? R.color.ad_label_night : R.color.ad_label_day));
    }
}
