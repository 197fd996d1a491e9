package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import e.b_2;

/**
 * Writes adBinder directly onto an existing presenter.
 */
public final class AdCardPresenterInjector
    implements b_2<AdCardPresenter2> {

  public static void injectAdBinder(AdCardPresenter2 instance,
      FullPageAdsManager adBinder) {
    instance.adBinder = adBinder;
  }
}
