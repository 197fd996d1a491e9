/*
 * Confirmation listener for HomeActivity: the negative choice turns the live score preference off,
 * tracks the dismissal with the current entry's match id and posts a polling flag of false; the
 * positive choice does nothing.
 */
package com.jalritor.app.ui.activities;

import app.livescore.LiveScorePoller;
import app.ads.slots.MatchDetails;
import com.jalritor.app.ui.fragments.dialog.ConfirmationPresenter;

class HomeDialogListener implements ConfirmationPresenter.ConfirmationListener {

    final HomeActivity activity;

    HomeDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        activity.viewModel.prefs.setShowLiveScore(false);
        MatchDetails match = activity.viewModel.tracker.getLiveScoreEntry();
        activity.viewModel.adTracker.trackLiveScoreDismissed(match.getMatchId());
        activity.viewModel.eventBus.post(new LiveScorePoller.PollingFlag(false));
    }

    @Override
    public void onPositive() {
    }
}
