/*
 * Receives each later news page requested by SearchViewModel.loadNextPage. It clears the scroll
 * listener's ready flag and passes the items with their count and offset to displayNewsResults;
 * failures are only logged.
 */
package com.jalritor.app.ui.customView.search;

import com.jalritor.app.utils.ObjectUtils;

import app.data.FeedRepository;

import io.reactivex.observers.DisposableObserver;

class ShortsResultObserver extends DisposableObserver<FeedRepository.FeedResult> {

    final SearchViewModel viewModel;

    ShortsResultObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // next page received
    @Override
    public void onNext(final FeedRepository.FeedResult result) {
        viewModel.scrollListener.ready = false;
        // An empty page logs the same event as onError, and its items still go on to
        // displayNewsResults.
        if (ObjectUtils.isEmpty(result.getItems())) {
            viewModel.analytics.trackSearchEvent("Shorts API Failed", viewModel.searchQuery);
        }
        viewModel.displayNewsResults(result.getItems(), result.getCount(), result.getOffset());
    }

    // request failed
    @Override
    public void onError(final Throwable e) {
        viewModel.analytics.trackSearchEvent("Shorts API Failed", viewModel.searchQuery);
    }

    @Override
    public void onComplete() {

    }
}
