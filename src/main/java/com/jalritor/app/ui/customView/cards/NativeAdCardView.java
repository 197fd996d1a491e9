package com.jalritor.app.ui.customView.cards;

/**
 * Marker for native ad cards, adding nothing to CardCallbacks.
 */
public interface NativeAdCardView extends CardCallbacks {
}
