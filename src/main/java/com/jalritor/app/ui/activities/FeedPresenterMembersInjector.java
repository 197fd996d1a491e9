package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;

import e.b_2;

/**
 * This writes interactor directly, so the field must stay non-private.
 */
public final class FeedPresenterMembersInjector implements b_2<FeedPresenter> {

    public static void injectInteractor(FeedPresenter instance, AnalyticsManager mBackendInteractor) {
        instance.interactor = mBackendInteractor;
    }
}
