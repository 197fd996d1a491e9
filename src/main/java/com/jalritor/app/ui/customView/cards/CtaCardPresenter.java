/*
 * View model for the fullscreen video ad card. It holds the ad item and a loaded flag that its
 * view reads and writes. It forwards a click on the ad to the native template ad after registering
 * that ad as pending with the ads manager.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

import ads.fullpage.FullPageAdsManager;
import app.feed.card.TemplateCard;
import app.analytics.AnalyticsManager;
import app.feed.model.item.AdItem;

public class CtaCardPresenter extends BaseCardViewModel<FullscreenVideoView> {
    AnalyticsManager repository;
    boolean loaded = false;
    AdItem adItem;
    FullPageAdsManager clickTracker;

    public CtaCardPresenter(FullscreenVideoView itemView, BaseVideoActivity main) {
        super(itemView, main);
        // Fills repository and clickTracker; onMuteClick dereferences clickTracker, so injection
        // must succeed first.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public void onPlayClick() {
        model.onViewReady();
    }

    public void onMuteClick() {
        TemplateCard card = (TemplateCard) adItem.getAd();
        clickTracker.setPendingAd(card);
        NativeCustomTemplateAd tplAd = card.getTemplateAd();
        tplAd.performClick("CTA");
    }
}
