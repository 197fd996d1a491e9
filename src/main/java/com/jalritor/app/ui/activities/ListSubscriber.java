/*
 * Receives a page of feed content for HomeFeedPresenter: an empty page marks load-more as
 * finished, otherwise the items go to setItems and the current feed is updated from the item that
 * was current beforehand.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.item.FeedItem;
import app.feed.model.item.FeedContent;
import app.feed.model.item.LoadMoreItem;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class ListSubscriber extends DisposableObserver<List<FeedContent>> {
    final HomeFeedPresenter presenter;
    ListSubscriber(HomeFeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FeedContent> list) {
        // An empty page returns early and leaves the existing items untouched.
        if (list.isEmpty()) {
            presenter.setLoadMoreState(LoadMoreItem.LoadState.STATE_FINISHED);
            return;
        }
        // Read before setItems so updateCurrentFeed gets the item that was current before the list
        // changed.
        FeedItem lastItem = presenter.currentItem();
        presenter.setItems(list);
        presenter.updateCurrentFeed(lastItem, presenter.model.getActivity());
    }

    @Override
    public void onError(Throwable th) {
        // An error only shows the error state; the load-more state is not changed.
        presenter.showError();
    }

    @Override
    public void onComplete() {
    }
}
