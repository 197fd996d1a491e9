package com.jalritor.app.ui.customView.cards;

/**
 * Callbacks for GIF ad cards. It adds nothing beyond CardCallbacks.
 */
public interface GifAdCardView extends CardCallbacks {
}
