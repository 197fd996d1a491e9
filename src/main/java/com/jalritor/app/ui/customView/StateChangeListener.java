/*
 * Callback that receives a new boolean state, used by SettingItemPresenter to notify its row's
 * view.
 */
package com.jalritor.app.ui.customView;

public interface StateChangeListener {
    void onStateChanged(boolean newState);
}
