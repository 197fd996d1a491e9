/*
 * Redraw hooks the load-more presenter calls on its card.
 */
package com.jalritor.app.ui.customView.cards;

public interface LoadMoreView extends CardCallbacks {
  void bindState();

  void onStateChanged();
}
