/*
 * Static setters that place the user repository, feed repository and preferences into a
 * CardsFeedPresenter's package-visible fields; they do no checks, so a null argument leaves that
 * field null.
 */
package com.jalritor.app.ui.activities;

import app.data.FeedRepository;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class CardsFeedPresenterMembersInjector {
  public static void injectInteractor(CardsFeedPresenter instance, UserDataRepository interactor
      ) {
    instance.interactor = interactor;
  }

  public static void injectFeedService(CardsFeedPresenter instance, FeedRepository feedService) {
    instance.feedService = feedService;
  }

  public static void injectPrefs(CardsFeedPresenter instance, AppPreferences prefs) {
    instance.prefs = prefs;
  }
}
