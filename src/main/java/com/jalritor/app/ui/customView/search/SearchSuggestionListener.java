/*
 * Adapter for suggestion rows whose item selection starts a search through the SearchView's view
 * model.
 */
package com.jalritor.app.ui.customView.search;

import android.content.Context;

import com.jalritor.app.ui.customView.search.adapter.RecentSearchAdapter;

class SearchSuggestionListener extends RecentSearchAdapter {

    final SearchView searchView;

    SearchSuggestionListener(SearchView searchView, Context context) {
        super(context);
        this.searchView = searchView;
    }

    @Override
    public void onItemSelected(String suggestion, boolean itemClick) {
        // Selections are ignored unless isSearchBarHidden is true. A row click logs an empty typed
        // text, otherwise the current input text is logged. generateSearchId runs first, so the
        // event and the search share the new id.
        if (searchView.isSearchBarHidden()) {
            searchView.viewModel.generateSearchId();
            searchView.viewModel.analytics.trackSearch("Suggested", suggestion, itemClick ? "" : searchView.binding.searchInput.getText().toString(), searchView.viewModel.searchQuery);
            searchView.viewModel.performSearch(suggestion);
        }

    }
}
