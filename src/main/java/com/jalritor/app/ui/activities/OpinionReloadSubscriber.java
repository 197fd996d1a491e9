package com.jalritor.app.ui.activities;

import app.api.opinion.VideoOpinionResponse;

import g.b.g.b_2;

/**
 * Only a result clears recyclerView.loading. Error and completion leave it unchanged.
 */
class OpinionReloadSubscriber extends b_2<VideoOpinionResponse> {
    final StoryListPresenter activity;

    OpinionReloadSubscriber(StoryListPresenter storyListPresenter) {
        activity = storyListPresenter;
    }
    @Override
    public void a(VideoOpinionResponse videoOpinionResponse) {
        activity.recyclerView.loading = false;
        activity.onOpinionsLoaded(videoOpinionResponse);
    }

    @Override
    public void a(Throwable th) {
        activity.adapter.showError();
    }

    @Override
    public void onComplete() {
    }
}
