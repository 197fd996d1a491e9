/*
 * Static setter the dependency graph uses to give a LoadMoreViewModel its NewsFeedLoader.
 */
package com.jalritor.app.ui.customView.cards;

import app.data.NewsFeedLoader;

import dagger.MembersInjector;

public final class LoadMoreViewModelMembersInjector {
  public static void injectFeedLoader(LoadMoreViewModel instance, NewsFeedLoader feedLoader) {
    instance.feedLoader = feedLoader;
  }
}
