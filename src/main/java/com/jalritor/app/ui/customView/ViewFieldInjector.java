/*
 * Static helpers that write dependencies straight into AdPresenter fields, one field per method.
 * The field names do not follow the injected types: the analytics manager lands in adRequester,
 * preferences in adSettings, the stack ads manager in adFactory, the live score poller in
 * adLoaderSettings and the URL builder in adStyler.
 */
package com.jalritor.app.ui.customView;

import ads.fullpage.StackAdsManager;
import app.analytics.AnalyticsManager;
import app.livescore.LiveScorePoller;
import app.prefs.AppPreferences;
import com.jalritor.app.utils.ImageUrlBuilder;


public final class ViewFieldInjector {

  public static void injectAnalytics(AdPresenter adPresenter, AnalyticsManager analytics) {
    adPresenter.adRequester = analytics;
  }

  public static void injectRepository(AdPresenter adPresenter, AppPreferences repository) {
    adPresenter.adSettings = repository;
  }

  public static void injectNetwork(AdPresenter adPresenter, StackAdsManager network) {
    adPresenter.adFactory = network;
  }

  public static void injectLiveScorePoller(AdPresenter adPresenter, LiveScorePoller liveScorePoller) {
    adPresenter.adLoaderSettings = liveScorePoller;
  }

  public static void injectSettings(AdPresenter adPresenter, ImageUrlBuilder settings) {
    adPresenter.adStyler = settings;
  }
}
