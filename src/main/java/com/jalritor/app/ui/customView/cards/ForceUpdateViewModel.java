/*
 * Handles the force-update card's actions. The constructor injects tracker through the app
 * component, so the field is set before any action runs. onRate records the press and then opens
 * the store page, and onClose calls model.onViewReady.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.IntentHelper;

import app.analytics.AnalyticsManager;

public class ForceUpdateViewModel extends BaseCardViewModel<ForceUpdateView> {
    AnalyticsManager tracker;

    public ForceUpdateViewModel(ForceUpdateView view, BaseVideoActivity activity) {
        super(view, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onRate() {
        tracker.trackForceUpdatePressed();
        IntentHelper.openPlayStoreForUpdate(activity);
    }

    public void onClose() {
        model.onViewReady();
    }
}
