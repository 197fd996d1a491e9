/*
 * Takes each page of search results. An empty page only ends the view model's batch update. A
 * non-empty page records the paging numbers, appends the items, lets the view mark the end of
 * results and, on the first load, jumps to the requested item. It then makes sure the current card
 * is loaded and sets the banner from the current item. Errors also end the batch update.
 */
package com.jalritor.app.ui.activities;

import android.text.TextUtils;

import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.observers.DisposableObserver;

import app.data.FeedRepository;

class SearchResultObserver extends DisposableObserver<FeedRepository.FeedResult> {
    final SearchResultViewModel viewModel;

    @Override
    public void onComplete() {
    }

    SearchResultObserver(SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(FeedRepository.FeedResult feedResponse) {
        if (ObjectUtils.isEmpty(feedResponse.getItems())) {
            this.viewModel.endBatchUpdate();
            return;
        }
        this.viewModel.page = feedResponse.getCount();
        this.viewModel.totalPages = feedResponse.getOffset();
        // The count is read before adding, so it reflects the adapter as it was before this page.
        int count = this.viewModel.adapter.getCount();
        this.viewModel.adapter.addItems(feedResponse.getItems());
        ((SearchResultView) this.viewModel.model).onResultsUpdated();
        // On the first load, jump to the requested item if one was given
        if (count <= 1 && !TextUtils.isEmpty(this.viewModel.selectedId)) {
            int index = this.viewModel.adapter.indexOfNews(this.viewModel.selectedId);
            // A selected id that is not in the results leaves the pager where it is.
            if (index >= 0) {
                ((SearchResultView) this.viewModel.model).setItemSelected(index, false);
            }
        }
        this.viewModel.ensureCurrentLoaded();
        SearchResultViewModel searchResultViewModel = this.viewModel;
        searchResultViewModel.setBannerVisible(((SearchResultView) searchResultViewModel.model).getCurrentFeedItem());
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.endBatchUpdate();
    }
}
