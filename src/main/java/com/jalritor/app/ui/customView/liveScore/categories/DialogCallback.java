/*
 * Confirmation-dialog listener. The negative button turns live score on through the view's
 * presenter, and the positive button does nothing.
 */
package com.jalritor.app.ui.customView.liveScore.categories;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

class DialogCallback implements ConfirmationPresenter.ConfirmationListener {
  final LiveScoreCategoriesView view;

  DialogCallback(LiveScoreCategoriesView view) {
    this.view = view;
  }

  @Override
  public void onNegative() {
    view.viewModel.enableLiveScore();
  }

  @Override
  public void onPositive() {
  }
}
