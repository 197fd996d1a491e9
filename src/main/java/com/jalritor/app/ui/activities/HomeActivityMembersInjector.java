/*
 * Static setters that assign dependencies to fields of a SearchResultViewModel after it is
 * constructed. Each parameter name differs from the field it fills: navigator sets settings,
 * dataSource sets globalRepo, session sets ads, preferences sets feedRepository, analytics sets
 * eventBus and config sets eventSource.
 */
package com.jalritor.app.ui.activities;

import app.data.FeedLoader;
import app.data.FeedRepository;
import app.data.GlobalDataRepository;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.MembersInjector;

public final class HomeActivityMembersInjector {
  public static void injectNavigator(SearchResultViewModel instance, AppPreferences navigator) {
    instance.settings = navigator;
  }

  public static void injectDataSource(SearchResultViewModel instance, GlobalDataRepository dataSource) {
    instance.globalRepo = dataSource;
  }

  public static void injectSession(SearchResultViewModel instance, FeedLoader session) {
    instance.ads = session;
  }

  public static void injectPreferences(SearchResultViewModel instance, FeedRepository preferences) {
    instance.feedRepository = preferences;
  }

  public static void injectAnalytics(SearchResultViewModel instance, UserDataRepository analytics) {
    instance.eventBus = analytics;
  }

  public static void injectConfig(SearchResultViewModel instance, RxBus config) {
    instance.eventSource = config;
  }
}
