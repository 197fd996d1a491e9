/*
 * Confirmation callbacks tied to one list position: positive cancels the dialog, negative
 * dismisses it and toggles the bookmark at that position.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

class OpinionsDialogListener implements ConfirmationPresenter.ConfirmationListener {
    final MyOpinionsActivity activity;
    /**
     * Row index fixed when the listener is built and passed unchanged to toggleBookmark.
     */
    final int position;

    OpinionsDialogListener(MyOpinionsActivity myOpinionsActivity, int i) {
        activity = myOpinionsActivity;
        position = i;
    }

    public void onPositive() {
        activity.onDialogCancel();
    }

    public void onNegative() {
        activity.onDialogDismiss();
        ((StoryListPresenter) activity.viewModel).toggleBookmark(position);
    }
}
