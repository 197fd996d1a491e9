/*
 * Static setter that assigns a FullPageAdsManager to a presenter's adBinder field directly.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;


public final class AdCardPresenterInjector {

  public static void injectAdBinder(AdCardPresenter2 instance,
      FullPageAdsManager adBinder) {
    instance.adBinder = adBinder;
  }
}
