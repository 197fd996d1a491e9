/*
 * Callback interface for simple cards, adding nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface SimpleCardView extends CardCallbacks {
}
