/*
 * Completion observer for a fallback step: on success and on failure alike it clears the host's
 * loadInFlight flag, hides progress, then reloads MY_FEED with the stored language and country and
 * a null hash id.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import io.reactivex.observers.DisposableCompletableObserver;

class FeedFallbackObserver extends DisposableCompletableObserver {

    final HomeFeedPresenter host;
    final Language category;
    final CountryCode source;

    FeedFallbackObserver(HomeFeedPresenter host, Language category, CountryCode source) {
        this.host = host;
        this.category = category;
        this.source = source;
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped; failure leads to the same reload as completion.
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(FeedType.MY_FEED, category, source, null);
    }

    @Override
    public void onComplete() {
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(FeedType.MY_FEED, category, source, null);
    }
}
