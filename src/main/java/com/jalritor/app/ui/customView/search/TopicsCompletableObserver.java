/*
 * Waits for the cache clear started by SearchViewModel.loadRecentSearches and then resets the
 * search screen. A failed clear is ignored and triggers no reset.
 */
package com.jalritor.app.ui.customView.search;

import io.reactivex.observers.DisposableCompletableObserver;

class TopicsCompletableObserver extends DisposableCompletableObserver {

    final SearchViewModel viewModel;

    TopicsCompletableObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onComplete() {
        viewModel.resetSearch();
    }

    // request failed
    @Override
    public void onError(Throwable e) {

    }
}
