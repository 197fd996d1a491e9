/*
 * View model behind DfpAdTagCard. It reads URL, touch, link-handler and video settings from the
 * ad's TemplateCard, and turns bridge ad clicks into a pending full-page ad followed by
 * performClick with the asset name "Image". adItem must be assigned before any getter runs, as the
 * DfpAdTagCard constructor does. analytics and fullPageAdsManager are filled during construction,
 * and DfpAdTagCard uses analytics to track clicks.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import javax.inject.Inject;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.TemplateCard;
import app.analytics.AnalyticsManager;
import app.feed.model.item.AdItem;

public class TemplateCardViewModel extends CustomCardViewModel {

    AdItem adItem;
    AnalyticsManager analytics;
    @Inject
    FullPageAdsManager fullPageAdsManager;

    /**
     * Accepts any OnboardingView, so DfpAdTagCard can pass itself.
     */
    public TemplateCardViewModel(OnboardingView view, BaseVideoActivity activity) {
        super(view, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    String getBaseUrl() {
        return ((TemplateCard) adItem.getAd()).getCustomCardUrl();
    }

    @Override
    boolean consumeHorizontalTouches() {
        return ((TemplateCard) adItem.getAd()).isWebViewConsumeHorizontalTouches();
    }

    @Override
    boolean consumeTouches() {
        return ((TemplateCard) adItem.getAd()).isWebViewConsumeTouches();
    }

    @Override
    boolean consumeVerticalTouches() {
        return ((TemplateCard) adItem.getAd()).isWebViewConsumeVerticalTouches();
    }

    @Override
    String getLinkType() {
        return ((TemplateCard) adItem.getAd()).getWebViewLinkHandler();
    }

    @Override
    boolean isVideo() {
        return ((TemplateCard) adItem.getAd()).isVideoCard();
    }

    void onDfpAdClicked() {
        TemplateCard ad = (TemplateCard) adItem.getAd();
        fullPageAdsManager.setPendingAd(ad);
        ad.getTemplateAd().performClick("Image");
    }

    /**
     * Registers the ad with setPendingAdState(ad, true) rather than setPendingAd, then performs
     * the same "Image" click.
     */
    void onDfpAdClickedWithoutAppSwitch() {
        TemplateCard ad = (TemplateCard) adItem.getAd();
        fullPageAdsManager.setPendingAdState(ad, true);
        ad.getTemplateAd().performClick("Image");
    }

    public AdItem getAdItem() {
        return adItem;
    }
}
