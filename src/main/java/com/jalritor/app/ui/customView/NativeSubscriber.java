package com.jalritor.app.ui.customView;

import g.b.g.b_2;

import app.model.widget.Publication;

/**
 * Forwards a Publication or an error to the presenter's view. The casts require the presenter's
 * model to be a NativeResultView.
 */
class NativeSubscriber extends b_2<Publication> {

    final NativePresenter presenter;

    NativeSubscriber(NativePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void a(Publication result) {
        ((NativeResultView)presenter.model).showResult(result, presenter.content);
    }

    @Override public void a(Throwable e) { ((NativeResultView)presenter.model).showError(); }

    @Override public void onComplete() {

    }
}
