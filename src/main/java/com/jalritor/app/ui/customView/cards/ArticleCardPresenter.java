/*
 * View model for the rate-the-app card. refresh logs a rating event tagged "card", opens the Play
 * Store rating page and records the app as rated, while dismiss only forwards to the card.
 */
package com.jalritor.app.ui.customView.cards;

import app.analytics.AnalyticsManager;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;
import com.jalritor.app.utils.IntentHelper;

import javax.inject.Inject;

public class ArticleCardPresenter extends BaseCardViewModel<ArticleCardView> {
    public void refresh() {
        analytics.trackRateApp("card");
        IntentHelper.openPlayStoreToRate(activity);
        // The flag is set once the store page has been opened, whatever the user then does there.
        appSettings.setRatedOrNot(true);
    }

    /**
     * Dismissing only forwards to the card, the same call other cards make on refresh.
     */
    public void dismiss() {
        model.onViewReady();
    }

    @Inject
    AnalyticsManager analytics;

    public ArticleCardPresenter(ArticleCardView dataSource, BaseVideoActivity activity) {
        super(dataSource, activity);
        // Injection fills the analytics field, which refresh needs, so it has to happen during
        // construction.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }
}
