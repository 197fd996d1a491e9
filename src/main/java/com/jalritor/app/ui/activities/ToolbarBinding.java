package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.utils.LocationPermission;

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
        LocationPermission.request(activity);
    }
}
