/*
 * Marker view type for the share card that adds nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface ShareCardView extends CardCallbacks {
}
