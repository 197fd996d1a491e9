package com.jalritor.app.ui.customView.search;

import g.b.g.a_2;

class TopicsCompletableObserver extends a_2 {

    final SearchViewModel viewModel;

    TopicsCompletableObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onComplete() {
        // Once the cache clear completes, the screen resets and history is loaded again. A failure
        // leaves the screen unchanged.
        viewModel.resetSearch();
    }

    // request failed
    @Override
    public void a(Throwable e) {

    }
}
