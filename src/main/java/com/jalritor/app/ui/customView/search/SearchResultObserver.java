/*
 * Handles the first page of a full search started by performSearch. Results go to
 * SearchViewModel.onSelected, errors mark both result lists, and completion hides the search
 * input.
 */
package com.jalritor.app.ui.customView.search;

import app.data.FeedRepository;

import io.reactivex.observers.DisposableObserver;

class SearchResultObserver extends DisposableObserver<FeedRepository.FeedResult> {

    final SearchViewModel viewModel;

    SearchResultObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // results received
    @Override
    public void onNext(FeedRepository.FeedResult result) {
        viewModel.onSelected(result);
    }

    // request failed
    @Override
    public void onError(Throwable e) {
        // Both tabs show an error and two failure events are logged, because one FeedResult feeds
        // both the news items and the topic extras.
        viewModel.newsAdapter.showError();
        viewModel.topicsAdapter.showError();
        viewModel.searchTabs.notifyDataSetChanged();
        viewModel.analytics.trackSearchEvent("Shorts API Failed", viewModel.searchQuery);
        viewModel.analytics.trackSearchEvent("Topics API Failed", viewModel.searchQuery);
    }

    @Override
    public void onComplete() {
        // Runs only when the stream did not fail, since onError and onComplete never both occur.
        viewModel.hideSearchInput();
    }
}
