/*
 * Static setters for a NewsFeedController. They fill newsStore with the FeedRepository used by
 * loadNews, newsRouter with the UserDataRepository used by openArticle, and newsRepository with an
 * analytics manager.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;
import app.data.FeedRepository;
import app.data.UserDataRepository;

import dagger.MembersInjector;

public final class NewsFeedMembersInjector {
    public static void injectNewsStore(NewsFeedController instance, FeedRepository newsStore) {
        instance.newsStore = newsStore;
    }

    public static void injectNewsRouter(NewsFeedController instance, UserDataRepository newsRouter) {
        instance.newsRouter = newsRouter;
    }

    public static void injectNewsRepository(NewsFeedController instance, AnalyticsManager newsRepository) {
        instance.newsRepository = newsRepository;
    }
}
