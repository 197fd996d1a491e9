/*
 * Writes the package-private tracker field of a ForceUpdateViewModel from outside the class.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;


public final class ForceUpdateViewModelInjector {
  public static void injectTracker(ForceUpdateViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
