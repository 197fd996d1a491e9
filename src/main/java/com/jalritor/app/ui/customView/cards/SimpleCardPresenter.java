/*
 * View model for simple cards whose refresh only forwards to the card. It holds a feed item field
 * and is injected when constructed.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.FeedItem;

public class SimpleCardPresenter extends BaseCardViewModel<SimpleCardView> {
    public void refresh() {
        // Refresh only forwards to the card.
        model.onViewReady();
    }

    /**
     * Package-private slot for the card's feed item.
     */
    FeedItem dataSource;

    public SimpleCardPresenter(SimpleCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
