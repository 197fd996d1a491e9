/*
 * Static setters that each assign one package-private collaborator field of a CardPresenter.
 * requestAd reads adTracker, clickTracker, impressionTracker, adStore and adRequester, and
 * loadAdWithType reads adProvider and dataStore, so the matching setters must run before those
 * calls.
 */
package com.jalritor.app.ui.activities;

import ads.fullpage.FullPageAdsManager;
import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.ContentRepository;
import app.data.FeedSyncer;
import app.prefs.RxBus;


/**
 * The class's own type parameter is never used; each method declares its own N so that it accepts
 * a presenter for any CardHostView subtype.
 */
public final class CardPresenterInjector<N extends CardHostView> {
    public static <N extends CardHostView> void injectAdTracker(CardPresenter<N> instance, AnalyticsManager adTracker) {
        instance.adTracker = adTracker;
    }

    public static <N extends CardHostView> void injectAdRequester(CardPresenter<N> instance, FullPageAdsManager adRequester) {
        instance.adRequester = adRequester;
    }

    public static <N extends CardHostView> void injectAdStore(CardPresenter<N> instance, StackAdsManager adStore) {
        instance.adStore = adStore;
    }

    public static <N extends CardHostView> void injectClickTracker(CardPresenter<N> instance, FeedSyncer clickTracker) {
        instance.clickTracker = clickTracker;
    }

    public static <N extends CardHostView> void injectImpressionTracker(CardPresenter<N> instance, ContentRepository impressionTracker) {
        instance.impressionTracker = impressionTracker;
    }

    public static <N extends CardHostView> void injectAdProvider(CardPresenter<N> instance, CardRepository adProvider) {
        instance.adProvider = adProvider;
    }

    public static <N extends CardHostView> void injectDataStore(CardPresenter<N> instance, RxBus dataStore) {
        instance.dataStore = dataStore;
    }
}
