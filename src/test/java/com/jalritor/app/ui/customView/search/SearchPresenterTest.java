/*
 * Checks login started from the settings list against the test server and the stored login state.
 * tapLogin opens settings through OptionViewTest, taps the row holding the sign_in text and
 * returns the recorded start-for-result, and the test then feeds a result back to HomeActivity
 * with receiveResult. The cancelled pass builds KickoffActivity from that intent and forwards
 * whatever result it set. The signed-in pass installs TestUser as the current FirebaseAuth user
 * before returning RESULT_OK, so the app's result handling reads that user. Once login has synced,
 * the header offers a logout row that signs out both on the server and in FirebaseAuth.
 */
package com.jalritor.app.ui.customView.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.UserInfo;
import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.customView.OptionItemView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.ServerTestCase;
import app.prefs.AppPreferences;
import app.settings.items.SettingItems;

/**
 * Login from the settings list: a cancelled sign-in changes nothing; the stand-in's user signs in
 * on the server, and the logout row then signs out there too.
 */
public class SearchPresenterTest extends ServerTestCase {

    @Test
    public void loginRegistersOnTheServerAndLogoutClearsIt() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(home);

        // Cancelled: the sign-in screen of the stand-in ends without a user.
        ShadowActivity.IntentForResult signIn = tapLogin(home);
        // KickoffActivity set up with the sign-in intent sets its result on its own here; its
        // result code and intent are passed back unchanged.
        Activity screen = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        shadowOf(home).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(server.signedInUsers().isEmpty());
        // A cancel still leaves the login state marked synced, with no premium user id stored.
        assertTrue(prefs.isLoginStateSynced());
        assertNull(prefs.getConfigPremiumUserId());

        // Signed in as the test user.
        signIn = tapLogin(home);
        // The user is installed before the result arrives, because handling RESULT_OK reads the
        // current FirebaseAuth user.
        FirebaseAuth.setCurrentUserForTest(new TestUser());
        shadowOf(home).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        // Both are awaited together, since the server sign-in and the stored id arrive after the
        // result is handled.
        waitFor(() -> prefs.isLoginStateSynced() && prefs.getConfigPremiumUserId() != null);
        // The server records exactly one signed-in user, with TestUser's uid.
        assertEquals(Collections.singletonList("u-42"), server.signedInUsers());
        assertEquals("u-42", prefs.getConfigPremiumUserId());

        // The settings header now offers logout instead of login.
        OptionView options = OptionViewTest.openSettings(home);
        // With a user signed in, the header no longer contains the sign_in view.
        assertNull(options.findViewById(R.id.sign_in));
        // The logout row's title is taken from the string resource of
        // SettingItems.oneplusBatteryItem, so it matches the text the app shows.
        String logout = home.getString(SettingItems.oneplusBatteryItem.getTitle());
        OptionItemView logoutRow = OptionViewTest.row(options, logout);
        assertNotNull(logoutRow);
        logoutRow.binding.rootLayout.performClick();
        waitFor(() -> server.signedInUsers().isEmpty() && prefs.isLoginStateSynced());
        // Logout also clears the current FirebaseAuth user set earlier.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    /**
     * Opens the settings and taps the login row; returns the sign-in screen it starts.
     */
    private static ShadowActivity.IntentForResult tapLogin(HomeActivity home) {
        OptionView options = OptionViewTest.openSettings(home);
        // The label text itself is checked, but the tap goes to its parent view.
        assertEquals("Sign in", ((TextView) options.findViewById(R.id.sign_in)).getText().toString());
        ((View) options.findViewById(R.id.sign_in).getParent()).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The intent must target KickoffActivity and carry request code 300; receiveResult later
        // matches the result to this same intent.
        assertEquals(KickoffActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(300, started.requestCode);
        return started;
    }

    /**
     * A FirebaseUser with fixed answers: uid, display name, email, one provider entry, and an id
     * token task that has already completed with "id-token", so any code waiting on the token
     * continues at once.
     */
    private static class TestUser extends FirebaseUser {
        @Override public String getUid() { return "u-42"; }
        @Override public String getDisplayName() { return "Test User"; }
        @Override public String getEmail() { return "test@news.example"; }
        @Override public String getPhoneNumber() { return null; }
        @Override public Uri getPhotoUrl() { return null; }
        @Override public String getProviderId() { return "firebase"; }
        @Override public List<? extends UserInfo> getProviderData() { return Collections.singletonList(() -> "google.com"); }
        @Override public Task<GetTokenResult> getIdToken(boolean forceRefresh) { return Tasks.forResult(new GetTokenResult("id-token")); }
    }
}
