/*
 * Marker interface for AdCard; adds no methods to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface AdCardView extends CardCallbacks {
}
