/*
 * Empty contract interface that LiveScorePresenter is parameterized with and LiveScoreView
 * implements.
 */
package com.jalritor.app.ui.customView.liveScore.bottomBar;

public interface LiveScoreContract {
}
