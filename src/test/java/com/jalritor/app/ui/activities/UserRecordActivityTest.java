/*
 * Follows a premium user's video opinion from recording to deletion under Robolectric against the
 * test server. Permissions, recording, upload, the deep-linked card, the "my opinion" list and
 * deletion are checked in sequence. Each later step depends on state left by the one before. The
 * main looper is advanced by hand wherever the app posts delayed work, and waitFor polls for
 * server round trips.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.VideoOpinionCard;
import com.jalritor.app.ui.customView.videoOpinion.VideoAuthorView;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.ServerTestCase;
import app.prefs.AppPreferences;
import app.databinding2.VideoItemBinding3;

/**
 * Discover's "add opinion": the recorder asks for the camera and microphone, a clip recorded to
 * the time limit gets a title on the form, is uploaded and opens as the user's own, is listed
 * under "my opinion" and is deleted from there.
 */
public class UserRecordActivityTest extends ServerTestCase {

    @Test
    public void recordedOpinionIsUploadedListedAndDeleted() {
        // startHome signs in the premium user; the add-opinion tile appears only after Discover
        // has loaded, so its arrival is polled for.
        HomeActivity home = SignedInUser.startHome();
        View discover = home.getSupportFragmentManager().findFragmentById(R.id.search_fragment).getView();
        waitFor(() -> discover.findViewById(R.id.add_opinion_btn) != null);

        // Until the camera and microphone are allowed, the recorder says why it needs them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tap(discover.findViewById(R.id.add_opinion_btn).findViewById(R.id.live_card_image_frame));
        // Robolectric records the started intent without starting anything, so the recorder is
        // built from the popped intent.
        UserRecordActivity recorder = Robolectric.buildActivity(UserRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, recorder.binding.permissionDialog.getVisibility());
        assertEquals("Camera and microphone", ((TextView) recorder.findViewById(R.id.permission_dialog_title)).getText().toString());
        assertEquals("Allow", recorder.binding.permissionButton.getText().toString());
        recorder.binding.permissionButton.performClick();
        // The runtime request is captured here so its exact permissions and request code can be
        // answered below.
        ShadowActivity.PermissionsRequest asked = shadowOf(recorder).getLastRequestedPermission();
        // The system's permission screen, answered below.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(recorder).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Permissions are granted in the shadow first, then reported with an int array of zeros,
        // which is PERMISSION_GRANTED for every entry. The recorder therefore sees a full grant
        // and hides its dialog.
        recorder.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(View.GONE, recorder.binding.permissionDialog.getVisibility());

        recorder.binding.recordContainer.performClick();
        // The take runs to the 24 s limit and ends by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Intent form = shadowOf(recorder).getNextStartedActivity();
        assertEquals(AddFullOpinionActivity.class.getName(), form.getComponent().getClassName());

        // The camera stand-in writes an empty clip; its first frame is the thumbnail.
        ShadowMediaMetadataRetriever.addFrame(form.getStringExtra("video_path"), 1,
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        // The form is built from the recorder's intent so it gets the clip's path, and the frame
        // registered above is already in place when its setup runs.
        AddFullOpinionActivity adder = Robolectric.buildActivity(AddFullOpinionActivity.class, form).setup().get();
        adder.binding.submitButton.performClick();
        // An empty title is refused: the title label becomes the minimum-length message and
        // opinionId stays null.
        assertEquals("Minimum characters: 5", adder.binding.titleText.getText().toString());
        assertNull(adder.opinionId);

        // This 34-character title clears the 5-character minimum.
        adder.binding.inputField.setText("Metro should reach the suburbs too");
        adder.binding.submitButton.performClick();
        // The upload is asynchronous. peekNextStartedActivity looks without consuming, so
        // getNextStartedActivity below still returns the intent.
        waitFor(() -> shadowOf(adder).peekNextStartedActivity() != null);
        Intent posted = shadowOf(adder).getNextStartedActivity();
        // The started intent carries a link containing the new opinion's id; the assertion message
        // prints that link if it doesn't match.
        assertTrue(posted.getDataString(), posted.getDataString().contains("/video_opinion/" + adder.opinionId));
        // Started again past onboarding, the app fetches its config; then the link opens the
        // opinion's card, still by "You", in front of the feed.
        AppPreferences prefs = new AppPreferences(home);
        // With onboarding marked done, the next HomeActivity goes to its config fetch instead of
        // onboarding.
        prefs.setOnboardingCompleted(true);
        // This instance is discarded; it only triggers the config fetch that the wait below
        // observes.
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> prefs.getLastConfigFetchTime() > 0);
        HomeActivity opened = Robolectric.buildActivity(HomeActivity.class, posted).setup().get();
        waitFor(() -> opened.getCurrentCard() instanceof VideoOpinionCard);
        VideoAuthorView author = ((VideoItemBinding3) opened.getCurrentCard().getBinding()).authorView;
        // The author reads "You" and the author label is hidden, because the opinion belongs to
        // the signed-in user.
        assertEquals("You", author.binding.author.getText().toString());
        assertEquals(View.GONE, author.binding.authorLabel.getVisibility());

        // The "my opinion" tile is tapped through the same inner frame id as the add tile.
        tap(discover.findViewById(R.id.my_opinion_btn).findViewById(R.id.live_card_image_frame));
        Intent mine = shadowOf(home).getNextStartedActivity();
        MyOpinionsActivity list = Robolectric.buildActivity(MyOpinionsActivity.class, mine).setup().get();
        waitFor(() -> list.viewModel.adapter.getOpinions().size() == 1);
        // One page: no row waits for more.
        assertEquals(1, list.viewModel.adapter.getItemCount());
        assertEquals("Metro should reach the suburbs too", list.viewModel.adapter.getOpinions().get(0).getTitle());

        // The toolbar's right button is clicked before the row. Idling the looper runs the posted
        // work, so the ConfirmationDialog is attached when it is looked up by its canonical-name
        // tag.
        list.binding.rightImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.binding.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmationDialog dialog = (ConfirmationDialog) list.getSupportFragmentManager()
                .findFragmentByTag(ConfirmationDialog.class.getCanonicalName());
        // The highlighted "delete now" button
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        // Deletion goes to the server, so the adapter's emptying is polled for.
        waitFor(() -> list.viewModel.adapter.getOpinions().isEmpty());

        MyOpinionsActivity again = Robolectric.buildActivity(MyOpinionsActivity.class, mine).setup().get();
        // A fresh list reloads from the server. Waiting for loadingMore to clear keeps the empty
        // check from passing before the load has even run.
        waitFor(() -> !again.viewModel.loadingMore.get());
        assertTrue(again.viewModel.adapter.getOpinions().isEmpty());
    }

    /**
     * Clicks, then advances the main looper 300 ms so work the click posts with a delay of up to
     * that long runs before the caller goes on.
     */
    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
