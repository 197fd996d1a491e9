/*
 * View side of the live-score presenter, implemented by LiveScoreCategoriesView.
 */
package com.jalritor.app.ui.customView.liveScore.categories;

public interface LiveScoreView2 {
  void updateLayout();

  void showAddScoreDialog();
}
