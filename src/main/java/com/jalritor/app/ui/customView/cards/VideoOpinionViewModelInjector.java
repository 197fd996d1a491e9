/*
 * Dagger members injector for VideoOpinionViewModel that sets its preferences, analytics and event
 * bus fields. Each injectMembers call takes one value from each provider, and the static setters
 * assign the package-private fields directly, so this class must stay in the same package.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoOpinionViewModelInjector implements MembersInjector<VideoOpinionViewModel> {
  @Override
  public void injectMembers(VideoOpinionViewModel instance) {
    // The three fields are independent, so the order of these calls does not matter.
    injectUserPrefs(instance, UserPrefsProvider.get());
    injectEventLogger(instance, EventLoggerProvider.get());
    injectEventBus(instance, RxBusProvider.get());
  }

  /**
   * Providers are kept rather than their values, so each injection asks them again.
   */
  private final Provider<AppPreferences> UserPrefsProvider;

  private final Provider<AnalyticsManager> EventLoggerProvider;

  private final Provider<RxBus> RxBusProvider;

  public VideoOpinionViewModelInjector(
      Provider<AppPreferences> UserPrefsProvider,
      Provider<AnalyticsManager> EventLoggerProvider,
      Provider<RxBus> RxBusProvider) {
    this.UserPrefsProvider = UserPrefsProvider;
    this.EventLoggerProvider = EventLoggerProvider;
    this.RxBusProvider = RxBusProvider;
  }

  public static void injectUserPrefs(VideoOpinionViewModel instance, AppPreferences UserPrefs) {
    instance.userPrefs = UserPrefs;
  }

  public static void injectEventLogger(VideoOpinionViewModel instance, AnalyticsManager EventLogger) {
    instance.eventLogger = EventLogger;
  }

  public static void injectEventBus(VideoOpinionViewModel instance, RxBus EventBus) {
    instance.eventBus = EventBus;
  }
}
