/*
 * Handles the three outcomes of a permission dialog for HomeActivity. Confirming records a click
 * through the activity's view model tracker, then leaves for the system settings screen. Every
 * outcome closes the dialog from here rather than leaving that to the dialog's owner.
 */
package com.jalritor.app.ui.activities;

import android.content.Intent;
import android.provider.Settings;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;

/**
 * Listener for the battery optimization prompt that HomeActivity shows on OnePlus devices.
 * Confirming opens the battery optimization settings; cancelling or dismissing only closes the
 * dialog.
 */
class BatteryOptimizationListener implements PermissionPresenter.PermissionListener {

    /**
     * The listener reaches into this activity for its viewModel and uses it to start the settings
     * screen, so it must not outlive the activity.
     */
    final HomeActivity activity;

    BatteryOptimizationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PermissionDialogFragment dialog) {
        // The click is tracked before the dialog is dismissed and the settings screen starts, so
        // it is recorded even if starting the settings screen throws.
        activity.viewModel.adTracker.trackAutoStartClicked();
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    @Override
    public void onCancel(PermissionDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(PermissionDialogFragment dialog) {
        dialog.dismiss();
    }
}
