package com.jalritor.app.ui.activities;

import androidx.core.app.ActivityCompat;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;

/**
 * Location prompt listener for HomeActivity. Cancel turns the ask-location preference off. Dismiss
 * turns it on and then requests the location permission.
 */
class ToolbarBinding extends PermissionPresenter.EmptyPermissionListener {

    final HomeActivity activity;

    ToolbarBinding(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCancel(PermissionDialogFragment dialog) {
        activity.viewModel.prefs.setAskLocationEnabled(false);
        dialog.dismiss();
    }

    @Override
    public void onDismiss(PermissionDialogFragment dialog) {
        activity.viewModel.prefs.setAskLocationEnabled(true);
        dialog.dismiss();
        ActivityCompat.requestPermissions(activity, HomeActivity.LOCATION_PERMISSIONS, 6877);
    }
}
