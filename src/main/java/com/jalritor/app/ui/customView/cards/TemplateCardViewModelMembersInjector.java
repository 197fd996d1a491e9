package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;
import app.analytics.AnalyticsManager;

import e.b_2;

public final class TemplateCardViewModelMembersInjector implements b_2<TemplateCardViewModel> {
  public static void injectAnalytics(TemplateCardViewModel instance, AnalyticsManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectFullPageAdsManager(TemplateCardViewModel instance, FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }
}
