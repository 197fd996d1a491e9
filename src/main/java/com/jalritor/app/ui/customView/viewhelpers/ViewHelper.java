/*
 * Base for the card view helpers: it stores the owning card presenter for subclasses to use and
 * provides a reset that does nothing unless a subclass overrides it.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import com.jalritor.app.ui.customView.cards.MainCardPresenter;

abstract class ViewHelper {

    protected MainCardPresenter owner;

    public void setOwner(MainCardPresenter owner) {
        this.owner = owner;
    }

    void reset() {
    }
}
