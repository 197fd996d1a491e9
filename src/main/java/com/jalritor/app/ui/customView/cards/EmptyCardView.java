/*
 * Callback interface for empty-state cards, adding nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface EmptyCardView extends CardCallbacks {
}
