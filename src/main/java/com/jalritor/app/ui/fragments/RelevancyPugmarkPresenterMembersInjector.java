/*
 * Static setters that fill the analytics and tracker fields of three pugmark presenter types; the
 * overloads share names, and Java picks one by the declared type of the presenter argument.
 */
package com.jalritor.app.ui.fragments;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import dagger.MembersInjector;

public final class RelevancyPugmarkPresenterMembersInjector {
    /**
     * Stores the given AppPreferences in the presenter's analytics field.
     */
    public static void injectAnalytics(RelevancyPugmarkPresenter relevancyPugmarkPresenter, AppPreferences appPreferences) {
        relevancyPugmarkPresenter.analytics = appPreferences;
    }

    /**
     * The tracker field receives the AnalyticsManager.
     */
    public static void injectTracker(RelevancyPugmarkPresenter relevancyPugmarkPresenter, AnalyticsManager analyticsManager) {
        relevancyPugmarkPresenter.tracker = analyticsManager;
    }

    /**
     * The other pugmark presenters with the same fields, which have no injector of their own.
     */
    public static void injectAnalytics(QuickArticlePugmarkPresenter quickArticlePugmarkPresenter, AppPreferences appPreferences) {
        quickArticlePugmarkPresenter.analytics = appPreferences;
    }

    public static void injectTracker(QuickArticlePugmarkPresenter quickArticlePugmarkPresenter, AnalyticsManager analyticsManager) {
        quickArticlePugmarkPresenter.tracker = analyticsManager;
    }

    /**
     * PugmarkPresenter gets only an analytics setter here, with no tracker overload.
     */
    public static void injectAnalytics(PugmarkPresenter pugmarkPresenter, AppPreferences appPreferences) {
        pugmarkPresenter.analytics = appPreferences;
    }
}
