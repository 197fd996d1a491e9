package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.analytics.AnalyticsManager;
import app.ui.base.ActivityViewModel;

/**
 * Each user action maps one to one onto a FeedView method. The presenter holds no logic of its own
 * apart from the injected interactor.
 */
public class FeedPresenter extends ActivityViewModel<FeedView> {

    AnalyticsManager interactor;

    public int position;

    public FeedPresenter(FeedView view, Context context) {
        super(view, context);

        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onRetryClick() {
        view.showRetry();
    }

    public void onBackClick() {
        view.finishView();
    }

    public void onRefreshClick() {
        view.showRefresh();
    }

    public void onProgressShown() {
        view.showProgress();
    }

    public void onEmptyShown() {
        view.showEmpty();
    }
}
