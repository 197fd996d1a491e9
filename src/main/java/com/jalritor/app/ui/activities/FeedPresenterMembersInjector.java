/*
 * Assigns the AnalyticsManager to FeedPresenter's interactor field, with no null check.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public final class FeedPresenterMembersInjector {

    public static void injectInteractor(FeedPresenter instance, AnalyticsManager mBackendInteractor) {
        instance.interactor = mBackendInteractor;
    }
}
