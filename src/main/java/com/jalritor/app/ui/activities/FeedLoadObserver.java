/*
 * Completion observer that, on success, clears the host's loadInFlight flag, hides progress and
 * reloads MY_FEED with the stored language, country and hash id.
 */
package com.jalritor.app.ui.activities;

import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;

import io.reactivex.observers.DisposableCompletableObserver;

class FeedLoadObserver extends DisposableCompletableObserver {

    final HomeFeedPresenter host;
    final Language category;
    final CountryCode source;
    final String hashId;

    FeedLoadObserver(HomeFeedPresenter host, Language category, CountryCode source, String hashId) {
        this.host = host;
        this.category = category;
        this.source = source;
        this.hashId = hashId;
    }

    @Override
    public void onError(Throwable e) {
        // On failure only the flag and the progress are reset; no reload is started, unlike
        // onComplete.
        host.loadInFlight = false;
        host.model.hideProgress();
    }

    @Override
    public void onComplete() {
        host.loadInFlight = false;
        host.model.hideProgress();
        host.loadFeed(FeedType.MY_FEED, category, source, hashId);
    }
}
