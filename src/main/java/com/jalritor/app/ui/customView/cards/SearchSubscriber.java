package com.jalritor.app.ui.customView.cards;

import io.reactivex.observers.DisposableObserver;

/**
 * Listens to input text changes
 */
class SearchSubscriber extends DisposableObserver<CharSequence> {
    final DistrictSelectCard owner;

    /**
     * Constructor
     * @param owner DistrictSelectCard for which this instance is created
     */
    SearchSubscriber(DistrictSelectCard owner) {
        this.owner = owner;
    }

    /**
     * Each emitted text re-filters the owner's district adapter; errors and completion are
     * ignored.
     */
    @Override
    public void onNext(CharSequence charSequence) {
        owner.adapter.filter(charSequence);
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
