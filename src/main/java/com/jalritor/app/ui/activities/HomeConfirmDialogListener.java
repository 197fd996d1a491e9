package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.PermissionDialogFragment;
import com.jalritor.app.ui.fragments.PermissionPresenter;
import com.jalritor.app.utils.LocationSettings;

/**
 * Location prompt listener for HomeActivity. Cancel clears locationPrompt. Dismiss sets it and
 * then opens the location settings screen.
 */
class HomeConfirmDialogListener extends PermissionPresenter.EmptyPermissionListener {

    final HomeActivity activity;

    HomeConfirmDialogListener(HomeActivity activity){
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
        LocationSettings.open(activity);
    }
}
