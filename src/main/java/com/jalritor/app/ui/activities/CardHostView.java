package com.jalritor.app.ui.activities;

import android.app.Activity;

import com.jalritor.app.ui.customView.cards.BaseCard;

import app.feed.model.item.FeedItem;

/**
 * View contract driven by CardPresenter. isContentPageSelected and scrollToTop are what the
 * auto-rotate task checks and calls on each tick.
 */
public interface CardHostView {
    void setItemSelected(int index, boolean selected);

    void setBottomBarVisibility(Boolean visible);

    void showMessage(String message);

    void showToast(String message, int duration);

    void showRemoveLiveScoreDialog();

    BaseCard getCard(int direction);

    void hideProgress();

    int getCurrentPosition();

    Activity getActivity();

    FeedItem getCurrentFeedItem();

    boolean isContentPageSelected();

    BaseCard getCurrentCard();

    void hideControls();

    void scrollToTop();

    void resetState();

    void swipeRight();
}
