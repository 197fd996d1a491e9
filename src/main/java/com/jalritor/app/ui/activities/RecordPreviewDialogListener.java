/*
 * Confirmation listener for RecordPreviewActivity: the negative choice calls finishIfUnsaved, and
 * the positive choice does nothing.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

class RecordPreviewDialogListener implements ConfirmationPresenter.ConfirmationListener {

    final RecordPreviewActivity activity;

    RecordPreviewDialogListener(RecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.finishIfUnsaved();
    }

    @Override
    public void onPositive() {
    }
}
