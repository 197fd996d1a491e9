package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.utils.LocationPermission;

/**
 * Location prompt listener for HomeActivity. Cancel clears locationPrompt. Dismiss sets it and
 * then requests the location permission.
 */
class ToolbarBinding extends PermissionPresenter.EmptyPermissionListener {

    final HomeActivity activity;

    ToolbarBinding(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCancel(PermissionDialogFragment dialog) {
        ((HomeFeedPresenter)activity.viewModel).locationPrompt.set(false);
        dialog.dismiss();
    }

    @Override
    public void onDismiss(PermissionDialogFragment dialog) {
        ((HomeFeedPresenter)activity.viewModel).locationPrompt.set(true);
        dialog.dismiss();
        LocationPermission.request(activity);
    }
}
