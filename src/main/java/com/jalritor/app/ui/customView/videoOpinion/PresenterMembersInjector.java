/*
 * Static setters that store each dependency into the matching package-visible field of a
 * NewsVideoOpinionsPresenter. They assign directly, so the presenter sees whatever is passed, null
 * included.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.AuthorCache;
import app.prefs.AppPreferences;
import app.prefs.RxBus;

import dagger.MembersInjector;

public final class PresenterMembersInjector {

    /**
     * Each setter overwrites any earlier value, so calling one again replaces that dependency.
     */
    public static void injectSettings(NewsVideoOpinionsPresenter instance, AppPreferences settings) {
        instance.settings = settings;
    }

    public static void injectTracker(NewsVideoOpinionsPresenter instance, AnalyticsManager tracker) {
        instance.tracker = tracker;
    }

    public static void injectRepository(NewsVideoOpinionsPresenter instance, AuthorCache repository) {
        instance.repository = repository;
    }

    public static void injectTextFormatter(NewsVideoOpinionsPresenter instance, ImageUrlBuilder textFormatter) {
        instance.textFormatter = textFormatter;
    }

    public static void injectSession(NewsVideoOpinionsPresenter instance, RxBus session) {
        instance.session = session;
    }
}
