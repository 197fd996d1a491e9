/*
 * A FirebaseUser subclass with fixed identity values that tests install as FirebaseAuth's current
 * user. startHome builds a HomeActivity as if that user had just finished signing in. Only the
 * getters shown are overridden.
 */
package com.jalritor.app.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserInfo;

import java.util.Collections;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * A Google account signed in through the sign-in screen, whose stand-in signs nobody in. The
 * server counts its email among the premium users, who get an "add opinion" tile in a story's
 * opinions strip.
 */
class SignedInUser extends FirebaseUser {

    /**
     * Starts the app at HomeActivity with the camera and microphone granted, and returns the
     * sign-in screen's result for this user, as HomeActivity asks for it (request 300).
     */
    static HomeActivity startHome() {
        // Permissions are granted before the activity is built, so its creation already finds them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The user is installed before HomeActivity is created, so anything the activity reads
        // from FirebaseAuth during setup finds this user.
        FirebaseAuth.setCurrentUserForTest(new SignedInUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The sign-in result is delivered straight to the activity without running any sign-in
        // screen. With null data, the user can only come from FirebaseAuth.
        home.onActivityResult(300, Activity.RESULT_OK, null);
        return home;
    }

    public String getUid() {
        return "g-42";
    }

    public String getDisplayName() {
        return "Asha";
    }

    public String getEmail() {
        return "editor@news.example";
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getProviderId() {
        return "firebase";
    }

    public List<? extends UserInfo> getProviderData() {
        // The lambda compiles because UserInfo has a single abstract method here. The one provider
        // entry reports google.com, which marks this as a Google sign-in.
        return Collections.singletonList(() -> "google.com");
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // Tasks.forResult returns an already completed task, so callers awaiting the token get it
        // at once, with no network call.
        return Tasks.forResult(new GetTokenResult("id-token-42"));
    }
}
