/*
 * Handles the answer to a confirmation dialog for SearchResultActivity. A positive answer changes
 * nothing, while a negative one turns off the live score setting and posts a PollingFlag(false) on
 * the event source.
 */
package com.jalritor.app.ui.activities;

import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

import app.livescore.LiveScorePoller;

class SearchNewsListListener implements ConfirmationPresenter.ConfirmationListener {

    final SearchResultActivity activity;

    SearchNewsListListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        //Do nothing here
    }

    @Override
    public void onNegative() {
        activity.viewModel.settings.setShowLiveScore(false);
        activity.viewModel.eventSource.post(new LiveScorePoller.PollingFlag(false));
    }
}
