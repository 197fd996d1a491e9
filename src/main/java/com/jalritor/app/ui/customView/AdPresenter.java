/*
 * View-model behind the ad card. bindAd clears the item's content, installs a callback that writes
 * loaded content back into it, and then calls setAdData. setAdData stores the ArticleInfo, resets
 * currentAd and asks StackAdsManager for a native payload: on a hit it calls model.refreshAd, on a
 * miss it pauses the ad. adData must be set through bindAd before launchAdActivity, showFooter or
 * loadNativeAd run, because all three dereference it.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.jalritor.app.application.AppRequestOptions;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.ui.activities.SearchLauncher;
import com.jalritor.app.utils.ImageUrlBuilder;

import javax.inject.Inject;

import ads.fullpage.StackAdsManager;
import app.feed.card.NativeAdPayload;
import app.analytics.AnalyticsManager;
import app.feed.model.NewsContent;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.feed.model.item.NewsItem;
import app.livescore.LiveScorePoller;
import app.prefs.AppPreferences;
import app.ui.base.RelativeViewModel;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * ViewModel for the ad item
 */
public class AdPresenter extends RelativeViewModel<AdViewControl> {

    /**
     * Field injection fills these fields from the constructor; adRequester records ad-click and
     * footer-click events.
     */
    @Inject AnalyticsManager adRequester;
    @Inject ImageUrlBuilder adStyler;
    @Inject AppPreferences adSettings;
    /**
     * Resolves the native payload for an ArticleInfo; both setAdData and loadNativeAd look it up
     * here.
     */
    @Inject StackAdsManager adFactory;
    @Inject LiveScorePoller adLoaderSettings;

    String label;
    ArticleInfo adData;
    BaseVideoActivity hostActivity;
    NativeAdPayload nativeAd;
    AdCallback listener;
    /**
     * Reset to null on every setAdData. While it is null, trackCurrentAd records nothing and the
     * footer event carries a null id.
     */
    NewsContent currentAd;

    public AdPresenter(AdViewControl model, Context context) {
        super(model, context);
        //dependency injection
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    private void clearAdView() {
        model.pauseAd();
    }

    public void release() {

    }

    /**
     * Null and animated GIF drawables are skipped. Anything else is drawn centre-cropped with a
     * blur of radius 16 and sampling 8.
     */
    void loadImage(Drawable drawable, ImageView imageView) {
        if (drawable == null || drawable instanceof GifDrawable) {
            return;
        }

        GlideHelper.with(context).load(drawable)
                .centerCrop()
                .apply(AppRequestOptions.fromTransformation(new BlurTransformation(16, 8)))
                .into(imageView);
    }

    /**
     * The listener decides whether the loaded image reaches the view; AdImageLoadListener, for
     * example, drops images for an ad that is no longer current.
     */
    void loadImageUrl(String imageUrl, ImageView view, RequestListener<Drawable> requestListener) {
        GlideHelper.with(context).load(imageUrl)
                .listener(requestListener)
                .into(view);
    }

    public void bindAd(NewsItem newsItem) {
        NewsItem item = newsItem;
        // Content is cleared before the new callback is installed, so the item never keeps content
        // from a previous ad.
        item.setContent(null);
        setListener(item::setContent);
        setAdData(newsItem.getFeed());
    }

    /**
     * Does nothing while hostActivity is null; otherwise it passes the alt text, web URL and short
     * URL of the current adData.
     */
    void launchAdActivity() {
        if (hostActivity != null) {
            SearchLauncher.openTopicSearch(hostActivity, null, adData.getAltText(), adData.getWebUrl(),
                    adData.getShortUrl());
        }
    }

    /**
     * Requires hostActivity, adData and adData.entity to be non-null. It records the pending ad
     * click first, then the footer click, then opens the body link.
     */
    void showFooter() {
        //track pending ad
        trackCurrentAd();
        String featureId = null;

        if (currentAd != null) {
            featureId = currentAd.getId();
        }

        //track the clicking of the footer
        adRequester.trackSponsoredFooterButtonClicked(featureId);
        hostActivity.openLink(adData.getBody(), Language.fromCode(adData.entity.getTenant()), true,
                adData.getSectionType(), adData.entity.getImageUrl());
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    private void setAdData(ArticleInfo adData) {
        this.adData = adData;
        this.currentAd = null;
        //if no slug is present
        if (TextUtils.isEmpty(adData.getSlug())) {
            // An empty or null slug resumes the ad before the payload lookup below.
            model.resumeAd();
        }
        model.setDefaultAdTextViewAutoFit(false);
        nativeAd = null;
        // The lookup is fresh for each new adData, because nativeAd was cleared just above; on a
        // miss, clearAdView pauses the ad.
        NativeAdPayload payload = adFactory.findAdFor(adData);
        if (payload != null) {
            setNativeAd(payload);
        } else {
            clearAdView();
        }
    }

    private void setNativeAd(NativeAdPayload nativeData) {
        this.nativeAd = nativeData;
        model.refreshAd();
    }

    void trackCurrentAd() {
        if (currentAd != null) {
            adRequester.trackAdItemClicked(currentAd);
        }
    }

    public NativeAdPayload getNativeAd() {
        return nativeAd;
    }

    public boolean hasNativeAd() {
        return nativeAd != null;
    }

    /**
     * Returns early when a payload is already held. Unlike setAdData, a miss here leaves the ad
     * untouched, so a later call can retry the lookup.
     */
    public void loadNativeAd() {
        if (nativeAd != null) {
            return;
        }
        NativeAdPayload adPayload = adFactory.findAdFor(adData);
        if (adPayload != null) {
            setNativeAd(adPayload);
        }
    }

    public interface AdCallback {
        void onAdLoaded(NewsContent item);
    }
}
