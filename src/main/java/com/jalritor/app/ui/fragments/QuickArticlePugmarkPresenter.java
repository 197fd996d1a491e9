/*
 * Handles taps on the quick-article hint: tracks an instant_article event and opens the current
 * main card's article, or goes back.
 */
package com.jalritor.app.ui.fragments;

import android.app.Activity;
import android.content.Context;

import javax.inject.Inject;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.ui.base.SupportFragmentViewModel;

public class QuickArticlePugmarkPresenter extends SupportFragmentViewModel<QuickArticlePugmarkView> {

    /**
     * Injected in the constructor by the app component.
     */
    @Inject
    AnalyticsManager tracker;

    @Inject
    AppPreferences analytics;

    public QuickArticlePugmarkPresenter(QuickArticlePugmarkView view, Context context, Activity activity) {
        super(view,context,activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void onInstantArticleClicked() {
        tracker.trackEvent("instant_article");
        // The host must be a HomeActivity; the article opens only when the current card is a
        // MainCardPresenter, otherwise only the event is tracked.
        HomeActivity homeActivity = (HomeActivity) model.getActivity();
        BaseCard card = homeActivity.getCurrentCard();
        if (card instanceof MainCardPresenter) {
            MainCardPresenter mainCard = (MainCardPresenter) card;
            mainCard.openArticle();
        }
    }

    public void onBackClicked() {
        // Closes through the activity's back handling.
        model.getActivity().onBackPressed();
    }
}
