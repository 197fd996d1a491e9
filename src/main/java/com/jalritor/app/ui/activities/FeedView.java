/*
 * Callbacks a feed screen implements so FeedPresenter can switch its visible state.
 */
package com.jalritor.app.ui.activities;

public interface FeedView {

    void showEmpty();

    void showRetry();

    void showRefresh();

    void showProgress();

    void finishView();
}
