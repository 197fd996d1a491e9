/*
 * Handles a load-more page of opinions for StoryListPresenter: each result, error and completion
 * clears the loadingMore flag, and a result is passed to the static onPageLoaded.
 */
package com.jalritor.app.ui.activities;

import app.api.opinion.VideoOpinionResponse;

import io.reactivex.observers.DisposableObserver;

class OpinionResultSubscriber extends DisposableObserver<VideoOpinionResponse> {
    final StoryListPresenter activity;
    OpinionResultSubscriber(StoryListPresenter storyListPresenter) {
        activity = storyListPresenter;
    }

    @Override
    public void onNext(VideoOpinionResponse videoOpinionResponses) {
        activity.loadingMore.set(false);
        StoryListPresenter.onPageLoaded(activity, videoOpinionResponses);
    }

    @Override
    public void onError(Throwable th) {
        // The flag is cleared on failure too; otherwise loading would stay marked in progress
        // after a failed page.
        activity.loadingMore.set(false);
        activity.adapter.showError();
    }

    @Override
    public void onComplete() {
        activity.loadingMore.set(false);
    }
}
