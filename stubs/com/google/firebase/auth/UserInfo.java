// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves.
package com.google.firebase.auth;

/**
 * A user's account with one identity provider.
 */
public interface UserInfo {

    /**
     * The provider's id, e.g. "google.com", or "firebase" for the Firebase account itself.
     */
    String getProviderId();
}
