/*
 * Helpers over the Firebase Auth singleton: map a provider id string to an enum, test whether a
 * user is signed in, and find the first linked identity provider. The two methods that use
 * `FirebaseAuth.getInstance()` log a null instance through `CrashLogger` and then behave as if no
 * user is signed in.
 */
package com.jalritor.app.utils;

import androidx.annotation.Nullable;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

public class AuthUtils {

    /**
     * Prefix match, so an id such as "google.com" maps to `GOOGLE`. Anything unmatched, including
     * "phone", falls back to `FIREBASE`. A null `providerId` throws on `startsWith`.
     */
    public static AuthProvider providerFromId(final String providerId) {
        if (providerId.startsWith("facebook")) return AuthProvider.FACEBOOK;
        if (providerId.startsWith("google")) return AuthProvider.GOOGLE;
        if (providerId.startsWith("twitter")) return AuthProvider.TWITTER;
        return AuthProvider.FIREBASE;
    }

    /**
     * Returns false both when the auth instance is null and when no current user exists.
     */
    public static boolean isSignedIn() {
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        if ( auth == null ) {
            CrashLogger.logErrorException("FirebaseUtils", "FirebaseAuth instance null", new NullPointerException("FirebaseAuth instance null"));
        }

        return auth != null && auth.getCurrentUser() != null;
    }

    /**
     * Returns null when there is no instance, no current user, or no provider entry other than
     * Firebase's own.
     */
    @Nullable
    public static UserInfo getLinkedProvider() {
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        if ( auth == null ) {
            CrashLogger.logErrorException("FirebaseUtils", "FirebaseAuth instance null", new NullPointerException("FirebaseAuth instance null"));
        }

        final FirebaseUser firebaseUser = auth == null ? null : auth.getCurrentUser();
        if (firebaseUser == null) {
            return null;
        }

        // first provider that is not Firebase itself
        final List<? extends UserInfo> userInfos = firebaseUser.getProviderData();
        for (final UserInfo userInfo : userInfos) {
            if (! "firebase".equals(userInfo.getProviderId())) {
                return userInfo;
            }
        }

        return null;
    }

    /**
     * Each constant carries its provider id string. `providerFromId` returns four of the five
     * constants and never yields `PHONE`.
     */
    public enum AuthProvider {

        FIREBASE("firebase"),
        FACEBOOK("facebook"),
        GOOGLE("google"),
        TWITTER("twitter"),
        PHONE("phone");

        String providerId;

        AuthProvider(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }
    }
}
