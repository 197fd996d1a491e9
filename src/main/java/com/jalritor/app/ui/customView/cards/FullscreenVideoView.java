/*
 * Marker interface for the fullscreen video card view, adding nothing to CustomCardView.
 */
package com.jalritor.app.ui.customView.cards;

public interface FullscreenVideoView extends CustomCardView {
}
