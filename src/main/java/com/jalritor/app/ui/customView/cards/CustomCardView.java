/*
 * Marker view type for web-based cards that adds nothing to CardCallbacks; BaseCustomCard
 * implements it.
 */
package com.jalritor.app.ui.customView.cards;

public interface CustomCardView extends CardCallbacks {
}
