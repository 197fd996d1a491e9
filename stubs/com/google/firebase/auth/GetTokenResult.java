// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves.
package com.google.firebase.auth;

/**
 * The ID token of a signed-in user.
 */
public class GetTokenResult {

    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
