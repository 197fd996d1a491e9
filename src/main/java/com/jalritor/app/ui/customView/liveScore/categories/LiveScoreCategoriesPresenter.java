/*
 * Presenter for the live-score card. The app component fills its four dependencies during
 * construction. enableLiveScore saves the setting, refreshes the card, records analytics and posts
 * a polling flag on the event bus.
 */
package com.jalritor.app.ui.customView.liveScore.categories;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.prefs.RxBus;
import app.livescore.LiveScorePoller;
import app.ui.base.FrameViewModel;

public class LiveScoreCategoriesPresenter extends FrameViewModel<LiveScoreView2> {

  AnalyticsManager analytics;
  AppPreferences preferences;
  LiveScorePoller scoreRepository;
  RxBus eventBus;

  public LiveScoreCategoriesPresenter(LiveScoreView2 m, Context c) {
    super(m, c);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  public void showAddScoreDialog() {
    model.showAddScoreDialog();
  }

  /**
   * The preference is written before updateLayout, because updateLayout reads it to hide the
   * badge.
   */
  public void enableLiveScore() {
    preferences.setShowLiveScore(true);
    model.updateLayout();
    analytics.trackLiveScoreAdded();
    eventBus.post(new LiveScorePoller.PollingFlag(true));
  }
}
