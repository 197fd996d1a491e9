package com.jalritor.app.ui.activities;

import app.api.opinion.VideoOpinionResponse;

import g.b.g.b_2;

/**
 * loadingMore is cleared on result, error and completion, so a later page load is not blocked.
 */
class OpinionResultSubscriber extends b_2<VideoOpinionResponse> {
    final StoryListPresenter activity;
    OpinionResultSubscriber(StoryListPresenter storyListPresenter) {
        activity = storyListPresenter;
    }

    @Override
    public void a(VideoOpinionResponse videoOpinionResponses) {
        // Cleared before delivering, so onOpinionsLoaded may start the next page.
        activity.loadingMore.set(false);
        activity.onOpinionsLoaded(videoOpinionResponses);
    }

    @Override
    public void a(Throwable th) {
        activity.loadingMore.set(false);
        activity.adapter.showError();
    }

    @Override
    public void onComplete() {
        activity.loadingMore.set(false);
    }
}
