package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import e.b_2;

public final class AdCardPresenterMembersInjector implements b_2<AdCardPresenter> {
    /**
     * Assigns the ads manager as the presenter's click tracker, null included.
     */
    public static void injectClickTracker(AdCardPresenter adCardPresenter, FullPageAdsManager fullPageAdsManager) {
        adCardPresenter.clickTracker = fullPageAdsManager;
    }
}
