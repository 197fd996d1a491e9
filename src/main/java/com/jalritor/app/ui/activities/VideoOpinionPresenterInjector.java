/*
 * Static setters that place preferences and the event bus into a VideoOpinionPresenter2's fields;
 * toggleLike uses both, so both must be set before it runs.
 */
package com.jalritor.app.ui.activities;

import app.prefs.AppPreferences;
import app.prefs.RxBus;


public final class VideoOpinionPresenterInjector {
  public static void injectSession(VideoOpinionPresenter2 videoOpinionPresenter, AppPreferences session) {
    videoOpinionPresenter.session = session;
  }

  public static void injectBus(VideoOpinionPresenter2 videoOpinionPresenter, RxBus bus) {
    videoOpinionPresenter.bus = bus;
  }
}
