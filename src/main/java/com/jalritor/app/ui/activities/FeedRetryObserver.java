/*
 * Completion observer used for retries: on success and on failure alike it clears the host's
 * loadInFlight flag, hides progress and reloads MY_FEED with the stored language, country and hash
 * id.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import io.reactivex.observers.DisposableCompletableObserver;

class FeedRetryObserver extends DisposableCompletableObserver {

    final HomeFeedPresenter host;
    final Language category;
    final CountryCode source;
    final String hashId;

    FeedRetryObserver(HomeFeedPresenter host, Language category, CountryCode source, String hashId) {
        this.host = host;
        this.category = category;
        this.source = source;
        this.hashId = hashId;
    }

    @Override
    public void onError(Throwable e) {
        // A failed retry leads to the same reload with the same hash id as a successful one.
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(FeedType.MY_FEED, category, source, hashId);
    }

    @Override
    public void onComplete() {
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(FeedType.MY_FEED, category, source, hashId);
    }
}
