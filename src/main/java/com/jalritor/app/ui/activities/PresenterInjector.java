/*
 * Fourteen static setters, each writing one of HomeFeedPresenter's collaborators into its
 * package-visible field. Each setter sets exactly one field, overwrites any earlier value and does
 * no null check, so they can run in any order. No setter reads or changes any other field, and the
 * field names follow the presenter's own naming rather than the injected types.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.paho.ConnectionManager;
import com.jalritor.app.utils.LocationHelper;

import app.data.AuthorCache;
import app.data.CollectionRepository;
import app.data.CustomCardRepository;
import app.data.FeedLoader;
import app.data.GlobalDataRepository;
import app.data.NewsFeedLoader;
import app.data.SectionRepository;
import app.data.UserDataRepository;
import app.livescore.LiveScorePoller;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import app.prefs.RxBus;


public final class PresenterInjector {
  public static void injectPrefs(HomeFeedPresenter homeFeedPresenter, AppPreferences presPrefs) {
    homeFeedPresenter.prefs = presPrefs;
  }

  public static void injectUserStore(HomeFeedPresenter homeFeedPresenter,
      CustomCardRepository presUserStore) {
    homeFeedPresenter.userStore = presUserStore;
  }

  public static void injectArticleRepo(HomeFeedPresenter homeFeedPresenter,
      NewsFeedLoader presArticleRepo) {
    homeFeedPresenter.articleRepo = presArticleRepo;
  }

  public static void injectContentSync(HomeFeedPresenter homeFeedPresenter,
      GlobalDataRepository presContentSync) {
    homeFeedPresenter.contentSync = presContentSync;
  }

  public static void injectConfigStore(HomeFeedPresenter homeFeedPresenter,
      SectionRepository presConfigStore) {
    homeFeedPresenter.configStore = presConfigStore;
  }

  public static void injectAdLoader(HomeFeedPresenter homeFeedPresenter,
      FeedLoader presAdLoader) {
    homeFeedPresenter.adLoader = presAdLoader;
  }

  public static void injectStatsLogger(HomeFeedPresenter homeFeedPresenter,
      CollectionRepository presStatsLogger) {
    homeFeedPresenter.statsLogger = presStatsLogger;
  }

  public static void injectPushRegistrar(HomeFeedPresenter homeFeedPresenter,
      UserDataRepository presPushRegistrar) {
    homeFeedPresenter.pushRegistrar = presPushRegistrar;
  }

  /**
   * The AuthorCache goes into syncScheduler, so code in the presenter that uses syncScheduler is
   * calling the cache.
   */
  public static void injectSyncScheduler(HomeFeedPresenter homeFeedPresenter,
      AuthorCache presSyncScheduler) {
    homeFeedPresenter.syncScheduler = presSyncScheduler;
  }

  public static void injectChannelManager(HomeFeedPresenter homeFeedPresenter,
      ConnectionManager presChannelManager) {
    homeFeedPresenter.channelManager = presChannelManager;
  }

  public static void injectTracker(HomeFeedPresenter homeFeedPresenter,
      LiveScorePoller presTracker) {
    homeFeedPresenter.tracker = presTracker;
  }

  /**
   * The LocationHelper goes into snackbar; look at this type, not the field name, when tracing its
   * calls.
   */
  public static void injectSnackbar(HomeFeedPresenter homeFeedPresenter,
      LocationHelper presSnackbar) {
    homeFeedPresenter.snackbar = presSnackbar;
  }

  public static void injectEventBus(HomeFeedPresenter homeFeedPresenter, RxBus presEventBus) {
    homeFeedPresenter.eventBus = presEventBus;
  }

  public static void injectMigrations(HomeFeedPresenter homeFeedPresenter,
      NotificationHelper presMigrations) {
    homeFeedPresenter.migrations = presMigrations;
  }
}
