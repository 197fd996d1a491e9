/*
 * State holder for one settings row. Its public fields carry the title, subtitle and visibility
 * flags, and selected records the checked state. notifyStateChanged forwards a state to the row's
 * StateChangeListener.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.callbacks.ResultCallback;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

public class SettingItemPresenter extends FrameViewModel<StateChangeListener> {
    public boolean hidden = false;
    public boolean disabled = false;
    public ResultCallback dialog = null;
    public String title, subtitle;
    public boolean visible = true;
    boolean selected;
    /**
     * Set through SettingMembersInjector.injectSettings.
     */
    AppPreferences settings;

    public SettingItemPresenter(StateChangeListener stateChangeListener, Context context) {
        super(stateChangeListener, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Only records the new checked state; the listener is not told.
     */
    public void onStateChanged(boolean checked) {
        this.selected = checked;
    }

    /**
     * Forwards the state to the listener without changing selected, so isSelected keeps its old
     * value unless onStateChanged is called as well.
     */
    public void notifyStateChanged(boolean state) {
        model.onStateChanged(state);
    }

    public boolean isSelected() {
        return selected;
    }
}
