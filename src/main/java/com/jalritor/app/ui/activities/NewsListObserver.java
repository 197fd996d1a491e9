package com.jalritor.app.ui.activities;

import com.jalritor.app.database.dao.Feed;

import g.b.g.b_2;

import java.util.List;

class NewsListObserver extends b_2<List<Feed>> {
    final SearchResultViewModel viewModel;

    /**
     * Errors are ignored; the adapter keeps its previous items.
     */
    @Override
    public void a(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    NewsListObserver(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<Feed> feedList) {
        // The same list is passed to both updateItems and setFeedList.
        this.viewModel.adapter.updateItems(feedList);
        this.viewModel.adapter.setFeedList(feedList);
    }
}
