/*
 * Gates toggle and back events for the full-story pugmark screen. The fragment's reveal clears
 * toggleRequest and sets backRequest, and each press reaches the view only while its flag is true.
 * player receives AppPreferences in the constructor and supplies the default language for the
 * fragment's texts.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

import com.jalritor.app.application.InShortsApp;

public class FullStoryPugmarkPresenter extends SupportFragmentViewModel<FullStoryPugmarkView> {
    AppPreferences player;
    public final ObservableBoolean toggleRequest = new ObservableBoolean();
    public final ObservableBoolean backRequest = new ObservableBoolean();

    public FullStoryPugmarkPresenter(FullStoryPugmarkView model, Context context, Activity activity) {
        super(model, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    public void onTogglePressed() {
        if (toggleRequest.get()) {
            model.onTogglePugmark();
        }
    }

    public boolean onBackPressed() {
        if (backRequest.get()) {
            model.onBackPressed();
        }
        // Returns true whether or not the press was forwarded.
        return true;
    }

}
