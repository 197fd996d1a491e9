/*
 * Action callbacks for NativeImageSliderActivity: confirm and cancel act identically, setting the
 * presenter's backPressed flag, hiding the previous-image view and calling the activity's
 * onBackPressed; retry toggles the overlay.
 */
package com.jalritor.app.ui.activities;

import android.view.View;

import app.callbacks.ActionCallbacks;

class NativeImageSliderCallback implements ActionCallbacks {

    final NativeImageSliderActivity activity;

    NativeImageSliderCallback(NativeImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.viewModel.backPressed = true;
        activity.binding.prevImage.setVisibility(View.GONE);
        activity.onBackPressed();
    }

    @Override
    public void onCancel() {
        activity.viewModel.backPressed = true;
        activity.binding.prevImage.setVisibility(View.GONE);
        activity.onBackPressed();
    }

    @Override
    public void onRetry() {
        activity.toggleOverlay();
    }
}
