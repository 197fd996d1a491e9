package com.jalritor.app.ui.customView.cards;

/**
 * Calls a card's view model makes back into its card. BaseCard's onViewReady removes the card.
 */
public interface CardCallbacks {

    void onViewReady();
}
