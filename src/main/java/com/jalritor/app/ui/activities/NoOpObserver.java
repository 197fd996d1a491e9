package com.jalritor.app.ui.activities;

import g.b.g.a_2;

/**
 * Ignores both outcomes and leaves loadInFlight and the loading view as they are.
 */
class NoOpObserver extends a_2 {

    final HomeFeedPresenter host;

    NoOpObserver(HomeFeedPresenter host) {
        this.host = host;
    }

    @Override
    public void a(Throwable e) {}

    @Override
    public void onComplete() {}
}
