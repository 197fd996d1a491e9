// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which needs Firebase
// Authentication, which no registry here serves.
package com.firebase.ui.auth;

import android.content.Intent;

/**
 * The outcome of a sign-in.
 */
public final class IdpResponse {

    private final FirebaseUiException exception;

    private IdpResponse(FirebaseUiException exception) {
        this.exception = exception;
    }

    /**
     * The response in the sign-in screen's result, or null when the user cancelled it. The
     * stand-in's sign-in screen always ends cancelled, so there never is one.
     */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        return null;
    }

    public FirebaseUiException getError() {
        return exception;
    }
}
