package com.jalritor.app.ui.customView.cards;

import ads.fullpage.FullPageAdsManager;

import e.b_2;

public final class OptionViewModelMembersInjector implements b_2<OptionViewModel> {
  public static void injectFullPageAdsManager(OptionViewModel instance, FullPageAdsManager fullPageAdsManager) {
    instance.fullPageAdsManager = fullPageAdsManager;
  }
}
