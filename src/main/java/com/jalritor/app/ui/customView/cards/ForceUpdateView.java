/*
 * Marker view type for the force-update card that adds nothing to CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface ForceUpdateView extends CardCallbacks {

}
