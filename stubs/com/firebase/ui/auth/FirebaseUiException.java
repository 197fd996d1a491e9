// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which needs Firebase
// Authentication, which no registry here serves.
package com.firebase.ui.auth;

/**
 * Why a sign-in failed, as a code of ErrorCodes (0 unknown error, 1 no network, ...).
 */
public class FirebaseUiException extends Exception {

    private final int errorCode;

    public FirebaseUiException(int code) {
        // The message is only the code in decimal, where the real class sets a readable message
        // for the code.
        super(String.valueOf(code));
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
