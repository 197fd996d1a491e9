package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * Sets tracker on the package-private field directly.
 */
public final class ForceUpdateViewModelInjector implements b_2<ForceUpdateViewModel> {
  public static void injectTracker(ForceUpdateViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
