/*
 * Receives the next page of topic suggestions for a TopicsAdapter. On a value or an error it first
 * clears the view model's isPaginating flag, then passes the response, or null on error, to the
 * adapter's handleResponse, so an error ends paging through an empty page. Errors also log a
 * Topics API Failed search event with the current query, and onComplete does nothing.
 */
package com.jalritor.app.ui.customView.search.adapter;

import app.suggestion.SuggestionResponse;

import com.jalritor.app.ui.customView.search.SearchViewModel;

import io.reactivex.observers.DisposableObserver;

class TopicsSubscriber extends DisposableObserver<SuggestionResponse> {

    final TopicsAdapter owner;

    TopicsSubscriber(TopicsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(SuggestionResponse value) {
        ((SearchViewModel) owner.searchView.getViewModel()).isPaginating = false;
        owner.handleResponse(value);
    }

    @Override
    public void onError(Throwable t) {
        ((SearchViewModel) owner.searchView.getViewModel()).isPaginating = false;
        owner.handleResponse(null);
        // report error
        reportFailure();
    }

    @Override
    public void onComplete() {
    }

    private void reportFailure() {
        owner.analytics.trackSearchEvent("Topics API Failed", ((SearchViewModel) owner.searchView.getViewModel()).searchQuery);
    }
}
