/*
 * Turns suggested-entity responses from the live query stream into plain strings for the
 * suggestion adapter. It is the subscriber that SearchViewModel.subscribeToQueryChanges creates
 * and keeps as querySubscription.
 */
package com.jalritor.app.ui.customView.search;

import app.suggestion.SuggestedEntitiesResponse;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

class SuggestionsObserver extends DisposableObserver<SuggestedEntitiesResponse> {

    final SearchViewModel viewModel;

    SuggestionsObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // suggestions received
    @Override
    public void onNext(SuggestedEntitiesResponse topicResponse) {
        // The texts keep the order of the response's entities.
        final List<String> suggestions = new ArrayList<>();
        for(SuggestedEntitiesResponse.SuggestedEntity response : topicResponse.getSuggestedEntities()) {
            suggestions.add(response.getText());
        }
        viewModel.showRecentList.set(true);
        // false marks these as live suggestions, unlike the true passed by RecentSearchObserver.
        viewModel.suggestionAdapter.setItems(suggestions, viewModel.preferences.isNightMode(), false);
        viewModel.suggestionAdapter.notifyDataSetChanged();
    }

    // request failed
    @Override
    public void onError(final Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
