package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * Writes the package-private analytics field directly, so it must stay in the cards package.
 */
public final class ArticleCardPresenterMembersInjector implements b_2<ArticleCardPresenter> {
    public static void injectAnalytics(ArticleCardPresenter articleCardPresenter, AnalyticsManager analyticsManager) {
        articleCardPresenter.analytics = analyticsManager;
    }
}
