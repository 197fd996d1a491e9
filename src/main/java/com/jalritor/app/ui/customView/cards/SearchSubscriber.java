package com.jalritor.app.ui.customView.cards;

import g.b.g.b_2;

/**
 * Listens to input text changes
 */
class SearchSubscriber extends b_2<CharSequence> {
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
    public void a(CharSequence charSequence) {
        owner.adapter.filter(charSequence);
    }

    @Override
    public void a(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
