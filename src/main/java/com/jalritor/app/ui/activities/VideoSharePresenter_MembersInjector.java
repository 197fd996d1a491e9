/*
 * Static setters that assign VideoSharePresenter's three package-private dependencies, one per
 * field. Being in the same package lets them write those fields directly.
 */
package com.jalritor.app.ui.activities;

import app.analytics.AnalyticsManager;
import app.prefs.RxBus;
import app.data.AuthorCache;


public final class VideoSharePresenter_MembersInjector {

    public static void injectEventBus(VideoSharePresenter instance, AuthorCache eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectDataManager(VideoSharePresenter instance, AnalyticsManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectCommandDispatcher(VideoSharePresenter instance, RxBus commandDispatcher) {
        instance.commandDispatcher = commandDispatcher;
    }
}
