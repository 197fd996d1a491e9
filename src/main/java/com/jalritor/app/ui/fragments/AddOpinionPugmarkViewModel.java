/*
 * View model for the opinion hint: its constructor injects the preferences the fragment reads for
 * the default language, and navigateBack closes the hint by sending a back press to the provider's
 * activity.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.fragments.dialog.ActivityProvider;

import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

public class AddOpinionPugmarkViewModel extends SupportFragmentViewModel<ActivityProvider> {
    AppPreferences preferences;

    public void onShown() {
    }

    public void navigateBack() {
        this.model.getActivity().onBackPressed();
    }

    public AddOpinionPugmarkViewModel(ActivityProvider activityProvider, Context context, Activity activity) {
        super(activityProvider, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
