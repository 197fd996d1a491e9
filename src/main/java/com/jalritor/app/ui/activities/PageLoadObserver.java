/*
 * Handles the result of a news-feed page load for onboarding on behalf of a home screen handler. A
 * success fills the presenter with the new items and marks onboarding news as loaded for the
 * requested language. It then reports the load with the current card's category and position, and
 * refreshes the visible card. Completion clears the stored push token state and starts a new token
 * registration. Both completion and error end by telling the model that topics have loaded.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.fcm.FcmUtils;

import app.data.NewsFeedLoader;
import app.feed.model.item.LoadMoreItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.OnboardingItem;
import app.feed.model.CountryCode;
import app.feed.model.Language;

import io.reactivex.observers.DisposableObserver;

class PageLoadObserver extends DisposableObserver<NewsFeedLoader.FeedResult> {
    final Language requestParams;
    final CountryCode requestFilter;
    final HomeActivityEventHandler owner;

    PageLoadObserver(HomeActivityEventHandler handler, Language language, CountryCode countryCode) {
        this.owner = handler;
        this.requestParams = language;
        this.requestFilter = countryCode;
    }

    @Override
    public void onComplete() {
        // The sent flag and the stored token are both cleared before fetchTokenAndRegister runs,
        // so registration starts from an empty token state.
        owner.presenter.prefs.setSentTokenToServer(false);
        owner.presenter.prefs.setGcmRegistrationToken("");
        FcmUtils.fetchTokenAndRegister(owner.presenter.getContext2());
        owner.presenter.getModel().onTopicsLoaded();
    }

    /**
     * On a load error the view still gets requestCardStateUpdate and onTopicsLoaded.
     */
    @Override
    public void onError(Throwable e) {
        owner.presenter.getModel().requestCardStateUpdate();
        owner.presenter.getModel().onTopicsLoaded();
    }

    @Override
    public void onNext(NewsFeedLoader.FeedResult feedResult) {
        // The current item is taken before applyItems replaces the list, and this earlier item is
        // what updateCurrentFeed receives at the end.
        FeedItem feedItem = owner.presenter.currentItem();
        owner.presenter.setOnboardingLoaderState(LoadMoreItem.LoadState.STATE_SUCCESS);
        owner.presenter.applyItems(feedResult.items);
        owner.presenter.prefs.setOnboardingNewsLoaded(true, requestParams);
        Feed feed = owner.presenter.feedStore.getFirstNews();
        int position = owner.presenter.getModel().getCurrentPosition();
        FeedItem feedItem2 = owner.presenter.currentItem();
        // The category is the literal text "null" when there is no current item. For an onboarding
        // card it is the onboarding step name, and for any other card it is the item type name.
        String currentNewsCategory = "null";
        if (feedItem2 != null) {
            if (feedItem2.getType() == FeedItem.ItemType.ONBOARDING) {
                currentNewsCategory = ((OnboardingItem) feedItem2).getStep().toString();
            } else {
                currentNewsCategory = feedItem2.getType().toString();
            }
        }
        owner.presenter.adTracker.trackOnboardingNewsLoaded(requestParams, requestFilter, currentNewsCategory, position, feed);
        owner.presenter.adTracker.trackOnboardingSuccess(currentNewsCategory, position);
        // The card state update runs last, after the items, the tracking and the current feed have
        // all been updated.
        owner.presenter.updateCurrentFeed(feedItem, owner.presenter.getModel().getActivity());
        owner.presenter.getModel().requestCardStateUpdate();
    }
}
