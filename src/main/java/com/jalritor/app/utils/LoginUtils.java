/*
 * Answers and ends the app's own login only through flags in AppPreferences, and each call builds
 * a new AppPreferences from the given context.
 */
package com.jalritor.app.utils;

import android.app.Activity;
import android.content.Context;

import app.prefs.AppPreferences;

/**
 * The app's own login, a phone or Facebook verification kept in the preferences.
 */
public class LoginUtils {

    public static boolean isLoggedIn(Context context) {
        return new AppPreferences(context).isLegacyVerified();
    }

    /**
     * Clears every flag isLoggedIn reads.
     */
    public static void logout(Activity activity) {
        // The three flags are cleared one at a time, and nothing else in the preferences changes.
        AppPreferences preferences = new AppPreferences(activity);
        preferences.setPhoneVerifiedByAccountKit(false);
        preferences.setFacebookReadVerified(false);
        preferences.setFacebookPublishVerified(false);
    }
}
