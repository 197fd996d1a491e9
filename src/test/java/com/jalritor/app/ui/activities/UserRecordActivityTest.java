package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.ui.fragments.CategoriesWithSearchFragment;
import com.jalritor.app.ui.fragments.dialog.ConfirmationDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import app.ServerTestCase;

/**
 * Discover's "add opinion": a clip recorded to the time limit gets a title on the form, is
 * uploaded, is listed under "my opinion" and is deleted from there.
 */
public class UserRecordActivityTest extends ServerTestCase {

    @Test
    public void recordedOpinionIsUploadedListedAndDeleted() {
        HomeActivity home = SignedInUser.startHome();
        View discover = home.getSupportFragmentManager().findFragmentById(R.id.search_fragment).getView();
        waitFor(() -> discover.findViewById(R.id.add_opinion_btn) != null);

        tap(discover.findViewById(R.id.add_opinion_btn).findViewById(R.id.live_card_image_frame));
        UserRecordActivity recorder = Robolectric.buildActivity(UserRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        recorder.binding.recordContainer.performClick();
        // The take runs to the 24 s limit and ends by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Intent form = shadowOf(recorder).getNextStartedActivity();
        assertEquals(AddFullOpinionActivity.class.getName(), form.getComponent().getClassName());

        // The camera stand-in writes an empty clip; its first frame is the thumbnail.
        ShadowMediaMetadataRetriever.addFrame(form.getStringExtra("video_path"), 1,
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        AddFullOpinionActivity adder = Robolectric.buildActivity(AddFullOpinionActivity.class, form).setup().get();
        adder.binding.submitButton.performClick();
        assertEquals("Minimum characters: 5", adder.binding.titleText.getText().toString());
        assertNull(adder.opinionId);

        adder.binding.inputField.setText("Metro should reach the suburbs too");
        adder.binding.submitButton.performClick();
        waitFor(() -> shadowOf(adder).peekNextStartedActivity() != null);
        String link = shadowOf(adder).getNextStartedActivity().getDataString();
        assertTrue(link, link.contains("/video_opinion/" + adder.opinionId));

        tap(discover.findViewById(R.id.my_opinion_btn).findViewById(R.id.live_card_image_frame));
        Intent mine = shadowOf(home).getNextStartedActivity();
        MyOpinionsActivity list = Robolectric.buildActivity(MyOpinionsActivity.class, mine).setup().get();
        waitFor(() -> list.viewModel.adapter.getOpinions().size() == 1);
        assertEquals("Metro should reach the suburbs too", list.viewModel.adapter.getOpinions().get(0).getTitle());

        list.binding.rightImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.binding.recyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmationDialog dialog = (ConfirmationDialog) list.getSupportFragmentManager()
                .findFragmentByTag(ConfirmationDialog.class.getCanonicalName());
        // The highlighted "delete now" button
        ((ViewGroup) dialog.getView()).getChildAt(0).performClick();
        waitFor(() -> list.viewModel.adapter.getOpinions().isEmpty());

        MyOpinionsActivity again = Robolectric.buildActivity(MyOpinionsActivity.class, mine).setup().get();
        waitFor(() -> !again.viewModel.loadingMore.get());
        assertTrue(again.viewModel.adapter.getOpinions().isEmpty());
    }

    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
