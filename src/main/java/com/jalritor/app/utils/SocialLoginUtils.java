/*
 * Reports and ends a Firebase sign-in. Logout also resets a sync flag in AppPreferences and then
 * calls HomeActivity's view model.
 */
package com.jalritor.app.utils;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.jalritor.app.ui.activities.HomeActivity;

import app.prefs.AppPreferences;

/**
 * Sign-in through the social providers of the Firebase login screen.
 */
public class SocialLoginUtils {

    public static boolean isLoggedIn() {
        return AuthUtils.isSignedIn();
    }

    /**
     * Signs out and marks the login state unsynced, as HomeActivity does after a sign-in, so the
     * user sync that follows tells the server.
     */
    public static void logout(Activity activity) {
        // Firebase is signed out first, then the flag is set. The activity passed in must be a
        // HomeActivity, because it is cast to one.
        FirebaseAuth.getInstance().signOut();
        new AppPreferences(activity).setLoginStateSynced(false);
        ((HomeActivity) activity).getViewModel2().stopSync();
    }
}
