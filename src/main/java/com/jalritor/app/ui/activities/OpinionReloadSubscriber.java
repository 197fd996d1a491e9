/*
 * Handles a reloaded opinions page for StoryListPresenter, passing the response to its static
 * onPageLoaded and showing the adapter's error state on failure.
 */
package com.jalritor.app.ui.activities;

import app.api.opinion.VideoOpinionResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * Only a result clears recyclerView.ready. Error and completion leave it unchanged.
 */
class OpinionReloadSubscriber extends DisposableObserver<VideoOpinionResponse> {
    final StoryListPresenter activity;

    OpinionReloadSubscriber(StoryListPresenter storyListPresenter) {
        activity = storyListPresenter;
    }
    @Override
    public void onNext(VideoOpinionResponse videoOpinionResponse) {
        // ready is cleared before onPageLoaded runs, so that code sees the list as not ready while
        // the page is applied.
        activity.recyclerView.ready = false;
        StoryListPresenter.onPageLoaded(activity, videoOpinionResponse);
    }

    @Override
    public void onError(Throwable th) {
        activity.adapter.showError();
    }

    @Override
    public void onComplete() {
    }
}
