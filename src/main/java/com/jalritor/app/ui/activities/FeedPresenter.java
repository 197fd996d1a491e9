/*
 * Presenter that forwards retry, back, refresh, progress and empty events straight to its FeedView
 * model with no logic of its own; the analytics dependency is injected through the app component
 * in the constructor.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.analytics.AnalyticsManager;
import app.ui.base.ActivityViewModel;

public class FeedPresenter extends ActivityViewModel<FeedView> {

    AnalyticsManager interactor;

    public int position;

    public FeedPresenter(FeedView view, Context context) {
        super(view, context);

        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onRetryClick() {
        model.showRetry();
    }

    public void onBackClick() {
        model.finishView();
    }

    public void onRefreshClick() {
        model.showRefresh();
    }

    public void onProgressShown() {
        model.showProgress();
    }

    public void onEmptyShown() {
        model.showEmpty();
    }
}
