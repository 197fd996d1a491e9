/*
 * Static setters that assign CardViewModel's package-private preferences, poll repository and live
 * score poller. Each call only assigns a field, so the order does not matter. The repository and
 * the poller must be set before bindCard runs, because it may dereference them.
 */
package com.jalritor.app.ui.customView;

import app.data.CachedItemRepository;
import app.livescore.LiveScorePoller;
import app.prefs.AppPreferences;


public final class CardViewModelInjector {

    public static void injectPreferences(CardViewModel cardViewModel, AppPreferences preferences) {
        cardViewModel.preferences = preferences;
    }

    public static void injectPollRepository(CardViewModel cardViewModel, CachedItemRepository pollRepository) {
        cardViewModel.pollRepository = pollRepository;
    }

    public static void injectLiveScoreFeature(CardViewModel cardViewModel, LiveScorePoller liveScoreFeature) {
        cardViewModel.liveScoreFeature = liveScoreFeature;
    }
}
