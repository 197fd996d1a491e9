package com.jalritor.app.ui.activities;

import com.jalritor.app.database.dao.Feed;

import g.b.g.b_2;

import java.util.List;

/**
 * Loaded feeds are stored before the listener is notified. Errors and completion are ignored.
 */
class ListLoadObserver extends b_2<List<Feed>> {
    final HomeActivityEventHandler owner;

    ListLoadObserver(HomeActivityEventHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void a(Throwable e) {
    }

    @Override
    public void a(List<Feed> list) {
        this.owner.presenter.feedStore.putAll(list);
        this.owner.presenter.feedListener.onFeedsLoaded(list);
    }
}
