package com.jalritor.app.ui.customView.cards;

/**
 * Callbacks for load-more cards. It adds nothing beyond CardCallbacks.
 */
public interface LoadCardView extends CardCallbacks {
}
