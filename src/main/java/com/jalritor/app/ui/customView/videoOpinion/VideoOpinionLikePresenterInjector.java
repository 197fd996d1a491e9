/*
 * Static setters that write each dependency straight into the presenter's package-private fields,
 * which is why this class sits in the same package. submitVote dereferences voteRepository,
 * analytics and eventBus, so those must be set before it is called.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.data.UserDataRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;


public final class VideoOpinionLikePresenterInjector {
    public static void injectPreferences(VideoOpinionLikePresenter instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectEventBus(VideoOpinionLikePresenter instance, RxBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectVoteAction(VideoOpinionLikePresenter instance, UserDataRepository voteAction) {
        instance.voteAction = voteAction;
    }

    public static void injectAnalytics(VideoOpinionLikePresenter instance, AnalyticsManager analytics) {
        instance.analytics = analytics;
    }

    public static void injectVoteRepository(VideoOpinionLikePresenter instance, AuthorCache voteRepository) {
        instance.voteRepository = voteRepository;
    }
}
