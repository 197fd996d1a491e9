// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth), which needs Firebase
// Authentication, which no registry here serves.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

/**
 * The sign-in screen. Nobody can sign in, so it finishes at once with RESULT_CANCELED and no
 * IdpResponse, which the app takes as a cancelled sign-in.
 */
public class KickoffActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
