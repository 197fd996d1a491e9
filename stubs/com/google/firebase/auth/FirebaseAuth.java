// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves.
package com.google.firebase.auth;

/**
 * Entry point of Firebase Authentication. Nobody is signed in unless a test sets a user with
 * setCurrentUserForTest.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private static volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * This needs no FirebaseApp. The real getInstance throws IllegalStateException when the
     * default FirebaseApp is not initialized.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The signed-in user, or null.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs the current user out.
     */
    public void signOut() {
        currentUser = null;
    }

    /**
     * Not in the real API: sets the signed-in user, or signs out with null. For tests only.
     */
    public static void setCurrentUserForTest(FirebaseUser user) {
        currentUser = user;
    }
}
