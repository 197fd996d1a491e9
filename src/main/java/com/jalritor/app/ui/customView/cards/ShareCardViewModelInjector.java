/*
 * Writes the package-private tracker field of a ShareCardViewModel from outside the class.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;


public final class ShareCardViewModelInjector {
  public static void injectTracker(ShareCardViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
