/*
 * View model for empty-state cards that holds the card's feed item and forwards refresh to the
 * card.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.FeedItem;

public class EmptyCardViewModel extends BaseCardViewModel<EmptyCardView> {
    public void refresh() {
        model.onViewReady();
    }

    /**
     * Written by BaseEmptyCardPresenter's constructor rather than here.
     */
    FeedItem dataSource;

    public EmptyCardViewModel(EmptyCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
        this.activity = activity;
    }
}
