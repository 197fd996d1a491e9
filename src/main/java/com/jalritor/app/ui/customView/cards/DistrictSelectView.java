/*
 * Declares no members of its own beyond those of CardCallbacks.
 */
package com.jalritor.app.ui.customView.cards;

public interface DistrictSelectView extends CardCallbacks {
}
