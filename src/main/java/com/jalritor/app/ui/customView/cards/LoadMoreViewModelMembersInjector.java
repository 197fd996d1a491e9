package com.jalritor.app.ui.customView.cards;

import app.data.NewsFeedLoader;

import e.b_2;

public final class LoadMoreViewModelMembersInjector implements b_2<LoadMoreViewModel> {
  public static void injectFeedLoader(LoadMoreViewModel instance, NewsFeedLoader feedLoader) {
    instance.feedLoader = feedLoader;
  }
}
