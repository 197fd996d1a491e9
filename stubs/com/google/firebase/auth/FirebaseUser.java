// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.List;

/**
 * A signed-in user. Nobody signs in here; a test that wants a user subclasses this and passes it to
 * FirebaseAuth.setCurrentUserForTest, returning e.g. Tasks.forResult(new GetTokenResult(token))
 * from getIdToken.
 */
public abstract class FirebaseUser implements UserInfo {

    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    /**
     * The user's accounts with each identity provider, the Firebase account included.
     */
    public abstract List<? extends UserInfo> getProviderData();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
