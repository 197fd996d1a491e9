/*
 * Static setter the dependency graph uses to give an OptionViewModel its FullPageAdsManager.
 */
package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import dagger.MembersInjector;

public final class OptionViewModelMembersInjector {
  public static void injectFullPageAdsManager(OptionViewModel instance, FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }
}
