package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * Sets tracker on the package-private field directly.
 */
public final class ShareCardViewModelInjector implements b_2<ShareCardViewModel> {
  public static void injectTracker(ShareCardViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
