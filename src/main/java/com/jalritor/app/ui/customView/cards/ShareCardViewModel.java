/*
 * Handles the share card's actions. The constructor injects the analytics tracker. onShare tags
 * the card as the share source, shares the app and records the share in settings, and onClose
 * calls model.onViewReady.
 */
package com.jalritor.app.ui.customView.cards;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.IntentHelper;

import app.analytics.AnalyticsManager;

public class ShareCardViewModel extends BaseCardViewModel<ShareCardView> {

    AnalyticsManager tracker;

    public ShareCardViewModel(ShareCardView view, BaseVideoActivity activity) {
        super(view, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    /**
     * Tracks the share, shares the app, then marks the app as shared in settings.
     */
    public void onShare() {
        // The source is set first, so the share that follows is credited to the card.
        tracker.setShareSource("card");
        IntentHelper.shareContent(activity, appSettings, tracker);
        appSettings.setHasSharedApp(true);
    }

    public void onClose() {
        model.onViewReady();
    }
}
