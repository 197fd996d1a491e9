/*
 * Confirmation callbacks for the add-opinion screen: the negative choice finishes the activity,
 * while the positive choice does nothing and leaves the screen open.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

class FinishOnCloseListener implements ConfirmationPresenter.ConfirmationListener {
    final AddFullOpinionActivity activity;

    FinishOnCloseListener(AddFullOpinionActivity addFullOpinionActivity) {
        this.activity = addFullOpinionActivity;
    }

    @Override
    public void onPositive() {
    }

    @Override
    public void onNegative() {
        activity.finish();
    }
}
