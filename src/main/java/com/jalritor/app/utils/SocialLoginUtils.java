package com.jalritor.app.utils;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Sign-in through the social providers of the Firebase login screen.
 */
public class SocialLoginUtils {

    public static boolean isLoggedIn() {
        return AuthUtils.isSignedIn();
    }

    public static void logout(Activity activity) {
        FirebaseAuth.getInstance().signOut();
    }
}
