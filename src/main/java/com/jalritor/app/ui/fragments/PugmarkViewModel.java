/*
 * Holds the intro overlay's state for PugmarkIntroFragment, two observable flags and introState,
 * and forwards show or hide requests to the view only when the matching flag is set.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;

import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

public class PugmarkViewModel extends SupportFragmentViewModel<PugmarkView2> {
    AppPreferences preferences;
    public final ObservableBoolean introShown = new ObservableBoolean();
    public final ObservableBoolean introDismissed = new ObservableBoolean();
    /**
     * Starts at 11; PugmarkIntroFragment moves it to 2 after fading in and back to 11 when hiding.
     */
    int introState = 11;

    public PugmarkViewModel(PugmarkView2 pugmarkView2, Context context, Activity activity) {
        super(pugmarkView2, context, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void showIntroIfEnabled() {
        if (this.introShown.get()) {
            this.model.showIntro();
        }
    }

    public boolean hideIntroIfEnabled() {
        if (this.introDismissed.get()) {
            this.model.hideIntro();
        }
        // Returns true whether or not the intro was hidden.
        return true;
    }
}
