package com.jalritor.app.ui.activities;

import android.app.Activity;

import com.jalritor.app.ui.customView.cards.BaseCard;

import app.feed.model.item.FeedItem;

/**
 * View contract driven by CardPresenter. isPlaying and scrollToTop are what the auto-rotate task
 * checks and calls on each tick.
 */
public interface CardHostView {
    void setItemSelected(int index, boolean selected);

    void setBookmarked(Boolean bookmarked);

    void showBadge(String tab, int newCount);

    void setControlsVisible(boolean visible, boolean animate);

    boolean hasNetwork();

    void showToast(String message);

    void setLoading(boolean loading);

    BaseCard getAdView(int direction);

    void hideProgress();

    void showProgress();

    int getCurrentPosition();

    void finishActivity();

    Activity getActivity();

    FeedItem getAdSlot();

    boolean isPlaying();

    BaseCard getCurrentAdView();

    boolean isSwipeEnabled();

    void hideControls();

    void scrollToTop();

    boolean isEmpty();

    void reload();

    void resetState();

    void swipeRight();
}
