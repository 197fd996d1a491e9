package com.jalritor.app.ui.customView.cards;

/**
 * Calls a card's view model makes back into its card. BaseCard's onViewReady reports a tap on the
 * card to the activity.
 */
public interface CardCallbacks {

    void onViewReady();
}
