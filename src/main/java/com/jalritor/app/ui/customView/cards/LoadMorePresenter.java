/*
 * Presenter for LoadMoreCard: keeps stateLiveData in step with the LoadMoreItem, opens system
 * settings on retry without a connection, and otherwise moves the item to loading and asks the
 * card to redraw.
 */
package com.jalritor.app.ui.customView.cards;

import android.content.Intent;
import android.provider.Settings;

import androidx.databinding.ObservableField;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.BaseVideoActivity;

import app.feed.model.item.LoadMoreItem;

public class LoadMorePresenter extends BaseCardViewModel<LoadMoreView> {
  public final ObservableField<LoadMoreItem.LoadState> stateLiveData = new ObservableField<>();

  public LoadMorePresenter(LoadMoreView view, BaseVideoActivity activity) {
    super(view, activity);
    InShortsApp.getInstance().getAppComponent().inject(this);
  }

  @Override
  public void onAttached() {
    super.onAttached();
    // Syncs the observable with the item each time the card is attached.
    stateLiveData.set(stateSource.getState());
  }

  public void onRetryClick() {
    // Without a connection, send the user to the system settings instead of retrying.
    if (stateSource.getState() == LoadMoreItem.LoadState.STATE_NO_INTERNET) {
      activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    } else {
      loadMore();
    }
  }

  public void onLoadMoreClick() {
    if (stateSource.getState() == LoadMoreItem.LoadState.STATE_FINISHED) {
      model.onViewReady();
    }
  }

  public void loadMore() {
    // Both are set because the card's bindState rereads the item, which would otherwise put the
    // old state back.
    stateLiveData.set(LoadMoreItem.LoadState.STATE_LOADING);
    stateSource.setState(LoadMoreItem.LoadState.STATE_LOADING);
    model.bindState();
    activity.onFocusLost();
  }

  /**
   * Set by LoadMoreCard's constructor.
   */
  LoadMoreItem stateSource;
}
