/*
 * Presenter for the relevancy hint: receives injected analytics and preferences, holds header and
 * footer visibility flags for binding, and closes the hint through the activity's back handling.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import javax.inject.Inject;

import com.jalritor.app.application.InShortsApp;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

public class RelevancyPugmarkPresenter extends SupportFragmentViewModel<RelevancyPugmarkView> {


    @Inject
    AnalyticsManager tracker;

    @Inject
    AppPreferences analytics;

    public final ObservableBoolean headerVisible = new ObservableBoolean();
    public final ObservableBoolean footerVisible = new ObservableBoolean();

    public void onBackClicked() {
        model.getActivity().onBackPressed();
    }

    public RelevancyPugmarkPresenter(RelevancyPugmarkView view, Context context, Activity activity) {
        super(view,context,activity);
        // Injection fills tracker and analytics; the fragment's bindViews reads analytics for the
        // language.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onLoad() {
    }

}
