/*
 * Relays one NativePresenter load to its view. Each Publication is shown with the presenter's
 * content as read at delivery time, any error switches the view to its error state, and completion
 * adds nothing.
 */
package com.jalritor.app.ui.customView;

import io.reactivex.observers.DisposableObserver;

import app.model.widget.Publication;

class NativeSubscriber extends DisposableObserver<Publication> {

    final NativePresenter presenter;

    NativeSubscriber(NativePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onNext(Publication result) {
        ((NativeResultView)presenter.model).showResult(result, presenter.content);
    }

    @Override public void onError(Throwable e) { ((NativeResultView)presenter.model).showError(); }

    @Override public void onComplete() {

    }
}
