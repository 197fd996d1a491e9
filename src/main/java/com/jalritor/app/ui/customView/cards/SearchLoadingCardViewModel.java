/*
 * View model for the search loading card, holding the SearchLoadingItem whose state decides which
 * panel the card shows.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.SearchLoadingItem;

public class SearchLoadingCardViewModel extends BaseCardViewModel<SearchLoadingCardView> {
    /**
     * Assigned by SearchLoadingCardPresenter's constructor and read on every call to release and
     * shouldRetain.
     */
    SearchLoadingItem state;

    public SearchLoadingCardViewModel(SearchLoadingCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Refresh only forwards to the card.
     */
    public void refresh() {
        model.onViewReady();
    }
}
