/*
 * Holds the message, button labels, highlight flag and listener that a ConfirmationDialog shows,
 * and handles its two buttons: each handler reports the choice to the listener before dismissing
 * the view. The constructor has the application component inject the presenter's dependencies.
 */
package com.jalritor.app.ui.fragments.dialog;

import android.app.Activity;

import com.jalritor.app.application.InShortsApp;

import app.ui.base.DialogViewModel;

public class ConfirmationPresenter extends DialogViewModel<ConfirmationView> {
    String message;
    String positiveText;
    String negativeText;
    ConfirmationListener listener;
    boolean highlighted = false;

    public ConfirmationPresenter(ConfirmationView model, Activity controller) {
        super(model, controller);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onPositiveClick() {
        listener.onPositive();
        model.dismiss();
    }

    public void onNegativeClick() {
        listener.onNegative();
        model.dismiss();
    }

    public interface ConfirmationListener {
        void onPositive();

        void onNegative();
    }
}
