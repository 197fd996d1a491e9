/*
 * Static helper that assigns an AnalyticsManager to an ArticleCardPresenter's package-private
 * analytics field, which is why the helper sits in the same package.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public final class ArticleCardPresenterMembersInjector {
    public static void injectAnalytics(ArticleCardPresenter articleCardPresenter, AnalyticsManager analyticsManager) {
        articleCardPresenter.analytics = analyticsManager;
    }
}
