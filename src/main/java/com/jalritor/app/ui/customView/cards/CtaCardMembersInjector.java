/*
 * Static setters that put an analytics manager and a full-page ads manager into a
 * CtaCardPresenter's package-private fields, one field per method.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;
import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public final class CtaCardMembersInjector {
    public static void injectRepository(CtaCardPresenter instance, AnalyticsManager repository) {
        instance.repository = repository;
    }

    public static void injectClickTracker(CtaCardPresenter instance, FullPageAdsManager clickTracker) {
        instance.clickTracker = clickTracker;
    }
}
