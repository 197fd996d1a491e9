/*
 * View model for the load-more card. On attach it builds two DelayedActions with a delay of 200.
 * One asks the view to get ready again. The other clears loading and then passes the news item's
 * request to onEntryAdded, or the custom card item's query to onSearch.
 */
package com.jalritor.app.ui.customView.cards;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.CustomCardLoadItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsLoadItem;
import app.prefs.NfHelper;
import app.ui.action.DelayedAction;

public class LoadCardController extends BaseCardViewModel<LoadCardView> {
    NfHelper navigator;
    FeedItem cardItem;
    private DelayedAction retryAction;
    private DelayedAction completeAction;
    public ObservableBoolean loadingState = new ObservableBoolean(false);

    public LoadCardController(LoadCardView healthView, BaseVideoActivity main) {
        super(healthView, main);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // The actions are created only here, so retryLoad and completeLoad must not be called
        // before onAttached.
        retryAction = new DelayedAction(200L, () -> model.onViewReady());
        completeAction = new DelayedAction(200L, () -> {
            loadingState.set(false);
            FeedItem item = cardItem;
            // Other item types only get loadingState cleared.
            if (item instanceof NewsLoadItem) {
                ((NewsLoadItem) item).setLoading(false);
                navigator.onEntryAdded(((NewsLoadItem) cardItem).getRequest());
            } else if (item instanceof CustomCardLoadItem) {
                ((CustomCardLoadItem) item).setExpanded(false);
                navigator.onSearch(((CustomCardLoadItem) cardItem).getQuery());
            }
        });
    }

    public void retryLoad() {
        retryAction.trigger();
    }

    public void completeLoad() {
        completeAction.trigger();
    }
}
