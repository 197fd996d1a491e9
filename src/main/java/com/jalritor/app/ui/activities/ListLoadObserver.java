/*
 * Gives the follow state of a freshly loaded feed list to two consumers: the feed store applies
 * its news states, then the presenter's adapter updates its follow markers. Completion and errors
 * are ignored, so a failed load leaves both unchanged.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.database.dao.Feed;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

class ListLoadObserver extends DisposableObserver<List<Feed>> {
    final HomeActivityEventHandler owner;

    ListLoadObserver(HomeActivityEventHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List<Feed> list) {
        this.owner.presenter.feedStore.applyNewsStates(list);
        this.owner.presenter.adapter.updateFollowState(list);
    }
}
