/*
 * Dagger-style static injector that stores a FullPageAdsManager in an AdCardPresenter's
 * clickTracker field.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import dagger.MembersInjector;

public final class AdCardPresenterMembersInjector {
    public static void injectClickTracker(AdCardPresenter adCardPresenter, FullPageAdsManager fullPageAdsManager) {
        adCardPresenter.clickTracker = fullPageAdsManager;
    }
}
