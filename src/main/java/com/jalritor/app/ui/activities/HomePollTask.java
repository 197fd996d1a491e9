/*
 * Polls every 5 seconds while location registration is running by re-posting itself on
 * HomeActivity's main handler, and posts a LocationStatusEvent(false) once registration has
 * stopped.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.utils.LocationStatusEvent;

class HomePollTask implements Runnable {

    final HomeActivity activity;

    HomePollTask(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.viewModel.prefs.isRegisterLocationRunning()) {
            activity.mainHandler.postDelayed(this, 5000L);
        }else{
            activity.viewModel.eventBus.post(new LocationStatusEvent(false));
        }
    }
}
