package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

/**
 * Sets tracker on the package-private field directly.
 */
public final class ShareCardViewModelInjector implements MembersInjector<ShareCardViewModel> {
  public static void injectTracker(ShareCardViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
