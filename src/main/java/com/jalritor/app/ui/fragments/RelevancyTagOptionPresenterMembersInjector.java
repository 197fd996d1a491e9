/*
 * Static setters for the four injected fields of RelevancyTagOptionPresenter: preferences, event
 * bus, card repository and analytics manager. Each one writes a single package-private field and
 * does nothing else.
 */
package com.jalritor.app.ui.fragments;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.MembersInjector;

public final class RelevancyTagOptionPresenterMembersInjector {
    /**
     * The presenter reads these preferences for the default language, and the item reads them for
     * night mode.
     */
    public static void injectPreferences(RelevancyTagOptionPresenter relevancyTagOptionPresenter, AppPreferences appPreferences) {
        relevancyTagOptionPresenter.preferences = appPreferences;
    }

    public static void injectEventBus(RelevancyTagOptionPresenter relevancyTagOptionPresenter, RxBus rxBus) {
        relevancyTagOptionPresenter.eventBus = rxBus;
    }

    public static void injectTagService(RelevancyTagOptionPresenter relevancyTagOptionPresenter, CardRepository cardRepository) {
        relevancyTagOptionPresenter.tagService = cardRepository;
    }

    public static void injectAnalytics(RelevancyTagOptionPresenter relevancyTagOptionPresenter, AnalyticsManager analyticsManager) {
        relevancyTagOptionPresenter.analytics = analyticsManager;
    }
}
