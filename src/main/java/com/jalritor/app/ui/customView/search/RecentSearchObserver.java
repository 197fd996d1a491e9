/*
 * Receives the stored recent-search list loaded by SearchViewModel.loadInitialResults. It switches
 * the view model between showing that list and its no-recent-searches state.
 */
package com.jalritor.app.ui.customView.search;

import com.jalritor.app.R;
import com.jalritor.app.utils.ObjectUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class RecentSearchObserver extends DisposableObserver<List<String>> {

    final SearchViewModel viewModel;

    RecentSearchObserver(SearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // recent searches received
    @Override
    public void onNext(List<String> recentSearches) {
        // An empty list is handled like a failed load: both paths end in showNoRecentSearches.
        if (!recentSearches.isEmpty()) {
            viewModel.showNewsView();
            // The last argument is true here, whereas SuggestionsObserver passes false for live
            // suggestions.
            viewModel.suggestionAdapter.setItems(recentSearches, viewModel.preferences.isNightMode(), true);
            viewModel.suggestionAdapter.notifyDataSetChanged();
            viewModel.model.setRecentSearchText(ObjectUtils.getLocalizedString(viewModel.context, viewModel.preferences.getDefaultLanguage(), R.string.recent_search_hint));
            // Cleared when entries exist. showNoRecentSearches sets it back to true, and
            // onClearClicked reads it.
            viewModel.hasRecentSearches.set(false);
        } else {
            viewModel.showNoRecentSearches();
        }
    }

    // request failed
    @Override
    public void onError(Throwable e) {
        viewModel.showNoRecentSearches();
    }

    @Override
    public void onComplete() {

    }
}
