/*
 * Handles the three outcomes of a PermissionDialogFragment for HomeActivity. Every outcome
 * dismisses the dialog, and only confirmation records the click through the activity's view model
 * tracker and launches an external settings screen.
 */
package com.jalritor.app.ui.activities;

import android.content.ComponentName;
import android.content.Intent;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;

/**
 * Listener for the auto start prompt that HomeActivity shows on Xiaomi devices. Confirming opens
 * the MIUI auto start screen; cancelling or dismissing only closes the dialog.
 */
class AutoStartPermissionListener implements PermissionPresenter.PermissionListener {

    final HomeActivity activity;

    AutoStartPermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(PermissionDialogFragment dialog) {
        // Tracking runs before dismissal and launch, so the click is recorded even if the launch
        // then fails.
        activity.viewModel.adTracker.trackAutoStartClicked();
        dialog.dismiss();
        // The intent names one activity by package and class, so that component must exist on the
        // device; otherwise startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        activity.startActivity(intent);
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
