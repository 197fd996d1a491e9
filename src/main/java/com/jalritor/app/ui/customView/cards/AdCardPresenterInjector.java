package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import dagger.MembersInjector;

/**
 * Writes adBinder directly onto an existing presenter.
 */
public final class AdCardPresenterInjector
    implements MembersInjector<AdCardPresenter2> {

  public static void injectAdBinder(AdCardPresenter2 instance,
      FullPageAdsManager adBinder) {
    instance.adBinder = adBinder;
  }
}
