/*
 * Marker interface: extends CustomCardView without adding methods.
 */
package com.jalritor.app.ui.customView.cards;

public interface OnboardingView extends CustomCardView {
}
