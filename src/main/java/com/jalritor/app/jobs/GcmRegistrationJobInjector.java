/*
 * Static setters for GcmRegistrationJob's three package-private dependencies; all must be set
 * before doWork reaches registerIfNeeded, which reads preferences first.
 */
package com.jalritor.app.jobs;

import app.analytics.AnalyticsManager;
import app.data.DetailRepository;
import app.prefs.AppPreferences;


public final class GcmRegistrationJobInjector {
    public static void injectPreferences(GcmRegistrationJob instance, AppPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectUserSession(GcmRegistrationJob instance, AnalyticsManager userSession) {
        instance.userSession = userSession;
    }

    public static void injectRegistrationApi(GcmRegistrationJob instance, DetailRepository registrationApi) {
        instance.registrationApi = registrationApi;
    }
}
