/*
 * Drives a load-more card. It mirrors the OnboardingLoadItem's state into an observable field for
 * data binding and restarts the feed's initial load. setState writes the item, then the
 * observable, then notifies the model. onAttached copies the item's state so a reattached view
 * shows the current value.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Intent;
import android.provider.Settings;

import androidx.databinding.ObservableField;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.data.NewsFeedLoader;
import app.feed.model.item.LoadMoreItem;
import app.feed.model.item.OnboardingLoadItem;

public class LoadMoreViewModel extends BaseCardViewModel<LoadMoreView> {

    /**
     * Bound by the layout. It always follows loadItem's state through setState and onAttached.
     */
    public final ObservableField<LoadMoreItem.LoadState> loadState = new ObservableField<>();
    /**
     * Injected by the app component in the constructor.
     */
    NewsFeedLoader feedLoader;
    /**
     * Must be assigned before onAttached or setState, since both dereference it.
     */
    OnboardingLoadItem loadItem;

    public LoadMoreViewModel(LoadMoreView view, BaseVideoActivity activity) {
        super(view, activity);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void setState(LoadMoreItem.LoadState state) {
        loadItem.setState(state);
        loadState.set(state);
        model.onStateChanged();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        loadState.set(loadItem.getState());
    }

    public void onRetryClicked() {
        // In the no-internet state a tap opens system settings instead of retrying. Every other
        // state sets STATE_LOADING and reloads.
        if (loadItem.getState() == LoadMoreItem.LoadState.STATE_NO_INTERNET) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } else {
            loadInitial();
        }
    }

    public void onRetry() {
        loadInitial();
    }

    void loadInitial() {
        setState(LoadMoreItem.LoadState.STATE_LOADING);
        feedLoader.initialLoad();
    }
}
