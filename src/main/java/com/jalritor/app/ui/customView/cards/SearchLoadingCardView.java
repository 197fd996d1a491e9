/*
 * Callback interface for the search loading card, adding nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface SearchLoadingCardView extends CardCallbacks{
}
