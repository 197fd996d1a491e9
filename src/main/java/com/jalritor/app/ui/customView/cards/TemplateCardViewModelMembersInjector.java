/*
 * Static setters the dependency graph uses to fill TemplateCardViewModel's analytics and
 * fullPageAdsManager fields. Both must run before the click-tracking and ad-click paths
 * dereference those fields.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;
import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public final class TemplateCardViewModelMembersInjector {
  public static void injectAnalytics(TemplateCardViewModel instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectFullPageAdsManager(TemplateCardViewModel instance, FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }
}
