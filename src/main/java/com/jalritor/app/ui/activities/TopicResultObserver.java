/*
 * Applies a feed result to HomeFeedPresenter: a result or an error clears loadInFlight and hides
 * progress, and a result also loads its items and then picks where the list should stand.
 */
package com.jalritor.app.ui.activities;

import android.text.TextUtils;

import app.data.NewsFeedLoader;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

class TopicResultObserver implements Observer<NewsFeedLoader.FeedResult> {
    final String searchQuery;
    final HomeFeedPresenter presenter;

    TopicResultObserver(HomeFeedPresenter presenter, String str) {
        this.presenter = presenter;
        searchQuery = str;
    }

    @Override
    public void onNext(NewsFeedLoader.FeedResult feedResult) {
        presenter.loadInFlight = false;
        presenter.model.hideProgress();
        presenter.onFeedLoaded(feedResult.items, true);
        // TextUtils.equals treats two nulls as equal, so a null query matches a null cursor and
        // restores the scroll position. Otherwise, when skipResumeLoad is set and the store has
        // items, item 0 is selected.
        if (TextUtils.equals(searchQuery, feedResult.cursor)) {
            presenter.restoreScrollPosition();
        } else if (presenter.skipResumeLoad && !presenter.feedStore.getItems().isEmpty()) {
            presenter.model.setItemSelected(0, false);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        presenter.loadInFlight = false;
        presenter.model.hideProgress();
    }

    @Override
    public void onSubscribe(Disposable disposable) {}

}
