/*
 * View model for the bottom bar that exposes four observable flags for data binding and one
 * optional action callback. The constructor asks the app component to inject this instance, so
 * injected fields are filled before any caller can use the object.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.jalritor.app.application.InShortsApp;

import app.ui.base.FrameViewModel;
import app.prefs.AppPreferences;

public class BottomBarViewModel extends FrameViewModel<BottomBarContract> {

    BottomBarAction callback;
    public final ObservableBoolean shown = new ObservableBoolean();
    public final ObservableBoolean clickable = new ObservableBoolean();
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableBoolean expanded = new ObservableBoolean();

    AppPreferences preferences;

    public BottomBarViewModel(BottomBarContract view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void setCallback(BottomBarAction callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when no callback has been set, so a view may fire it safely before setCallback
     * is called.
     */
    public void invokeCallback() {
        if (callback != null) callback.onAction();
    }

    public interface BottomBarAction {
        void onAction();
    }
}
