/*
 * Drives a ScreenView through loading and error states for an opinion submission. The constructor
 * passes the presenter to the app component's inject before returning, so the service fields are
 * filled before any handler runs.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.prefs.AppPreferences;
import app.ui.base.ActivityViewModel;

public class AddOpinionPresenter extends ActivityViewModel<ScreenView> {
    boolean submitting = false;
    AnalyticsManager analytics;
    AppPreferences session;
    AuthorCache repository;

    public AddOpinionPresenter(ScreenView view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onBackPressed() {
        model.hideLoading();
    }


    public void onSubmit() {
        // While a submission is flagged as in progress, a repeat tap returns without showing the
        // loader again.
        if (this.submitting) {
            return;
        }
        model.showLoading();
    }

    public void onLoaded() {
        model.showError();
    }
}
