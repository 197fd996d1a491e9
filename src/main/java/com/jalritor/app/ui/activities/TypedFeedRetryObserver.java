/*
 * Retry observer for typed feeds: whether the Completable completes or fails, it clears the host's
 * loadInFlight flag, hides progress and reloads through the three-argument loadFeed with the
 * stored feed type, language and country.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import io.reactivex.observers.DisposableCompletableObserver;

class TypedFeedRetryObserver extends DisposableCompletableObserver {

    final HomeFeedPresenter host;
    final FeedType feedType;
    final Language category;
    final CountryCode source;

    TypedFeedRetryObserver(HomeFeedPresenter host, FeedType feedType, Language category, CountryCode source) {
        this.host = host;
        this.feedType = feedType;
        this.category = category;
        this.source = source;
    }

    @Override
    public void onError(Throwable e) {
        // Failure is handled the same way as success, so each retry result leads to one more load.
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(feedType, category, source);
    }

    @Override
    public void onComplete() {
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(feedType, category, source);
    }
}
