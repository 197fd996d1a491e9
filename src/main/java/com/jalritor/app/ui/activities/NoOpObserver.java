/*
 * Completable observer whose completion and error callbacks do nothing, so subscribing with it
 * discards both the result and any error.
 */
package com.jalritor.app.ui.activities;

import io.reactivex.observers.DisposableCompletableObserver;

class NoOpObserver extends DisposableCompletableObserver {

    final HomeFeedPresenter host;

    NoOpObserver(HomeFeedPresenter host) {
        this.host = host;
    }

    @Override
    public void onError(Throwable e) {}

    @Override
    public void onComplete() {}
}
