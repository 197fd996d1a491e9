/*
 * Callback interface for the rate-app card, adding nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface ArticleCardView extends CardCallbacks {
}
