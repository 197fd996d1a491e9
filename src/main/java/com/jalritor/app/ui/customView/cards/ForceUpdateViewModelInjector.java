package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

/**
 * Sets tracker on the package-private field directly.
 */
public final class ForceUpdateViewModelInjector implements MembersInjector<ForceUpdateViewModel> {
  public static void injectTracker(ForceUpdateViewModel instance, AnalyticsManager tracker) {
    instance.tracker = tracker;
  }
}
