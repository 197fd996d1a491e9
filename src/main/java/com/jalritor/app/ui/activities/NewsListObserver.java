/*
 * Takes each emitted list of feeds and pushes it into the search view model's adapter, first
 * replacing its items and then refreshing their follow state; errors and completion are ignored.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.database.dao.Feed;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class NewsListObserver extends DisposableObserver<List<Feed>> {
    final SearchResultViewModel viewModel;

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    NewsListObserver(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(List<Feed> feedList) {
        this.viewModel.adapter.updateItems(feedList);
        this.viewModel.adapter.updateFollowState(feedList);
    }
}
