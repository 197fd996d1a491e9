// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which needs Firebase
// Authentication, which no registry here serves.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Intent;

import java.util.List;

/**
 * Entry point of FirebaseUI's sign-in. Its sign-in screen is KickoffActivity, which signs nobody
 * in: it finishes at once with RESULT_CANCELED.
 */
public final class AuthUI {

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        // This needs no FirebaseApp. The real getInstance throws IllegalStateException when the
        // default FirebaseApp is not initialized.
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /**
     * Builds the Intent that starts the sign-in screen. The options change nothing, as nobody can
     * sign in.
     */
    public static final class SignInIntentBuilder {

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            return this;
        }

        /**
         * The real library takes the context from FirebaseApp, which needs the Google services
         * resources; the stand-in takes the application's.
         */
        public Intent build() {
            return new Intent(ActivityThread.currentApplication(), KickoffActivity.class);
        }
    }

    /**
     * An identity provider offered on the sign-in screen.
     */
    public static final class IdpConfig {

        private IdpConfig() {
        }

        public static class Builder {

            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class EmailBuilder extends Builder {
        }

        public static final class PhoneBuilder extends Builder {

            public PhoneBuilder setDefaultCountryIso(String iso) {
                // The code is ignored and never checked, while the real builder throws on a code
                // that is not a valid ISO country code.
                return this;
            }
        }

        public static final class GoogleBuilder extends Builder {
        }

        public static final class FacebookBuilder extends Builder {
        }
    }
}
