/*
 * Static setters that assign ResultPresenter's injected fields one by one: analytics, preferences,
 * cached item repository, event bus and image URL builder. The fields are package-private, so
 * these setters compile only from this package, and each field stays null until its setter or the
 * component's inject has run.
 */
package com.jalritor.app.ui.customView;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.CachedItemRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.MembersInjector;

public final class ResultPresenterMembersInjector {
  public static void injectSharedResults(ResultPresenter instance, AnalyticsManager sharedResults) {
    instance.sharedResults = sharedResults;
  }

  public static void injectPreferences(ResultPresenter instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectResultRepository(ResultPresenter instance,
      CachedItemRepository resultRepository) {
    instance.resultRepository = resultRepository;
  }

  public static void injectEventBus(ResultPresenter instance, RxBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTextFormatter(ResultPresenter instance, ImageUrlBuilder textFormatter) {
    instance.textFormatter = textFormatter;
  }
}
