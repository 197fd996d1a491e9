/*
 * Follows an opinion from a card's add-opinion tile, through the recorder and the preview, to a
 * failed post. Each step's started intent is read from the previous activity's shadow and used to
 * build the next activity. My Opinions is opened at the end to confirm that nothing was stored.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;

/**
 * An opinion on a story, recorded from the "add opinion" tile of its card's strip, is posted from
 * the preview. The FFmpeg libraries that crop it are not in the build, so the post ends with the
 * upload error and nothing is sent.
 */
public class RecordPreviewActivityTest extends ServerTestCase {

    @Test
    public void storyOpinionFailsToPostWithoutFfmpeg() {
        HomeActivity home = FullScreenVideoGalleryActivityTest.startWithOpinionsEnabled();
        NewsPageBinding card = (NewsPageBinding) home.getViewModel2().adapter.getCard(1).getBinding();
        // Card 1's opinion strip starts with the add-opinion tile, which starts the recorder for
        // story n1001.
        card.opinionsView.binding.recyclerView.getChildAt(0).performClick();
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(1, record.getIntExtra("RECORD_TYPE", 0));
        assertEquals("n1001", record.getStringExtra("hash_id"));

        UserRecordActivity recorder = Robolectric.buildActivity(UserRecordActivity.class, record).setup().get();
        recorder.binding.recordContainer.performClick();
        // Advances the main looper's clock by 25 s, so delayed work posted after the record tap
        // runs before the preview intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Intent preview = shadowOf(recorder).getNextStartedActivity();
        assertEquals(RecordPreviewActivity.class.getName(), preview.getComponent().getClassName());

        RecordPreviewActivity poster = Robolectric.buildActivity(RecordPreviewActivity.class, preview).setup().get();
        poster.binding.button.performClick();
        waitFor(() -> "Couldn't upload your opinion. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure, no further screen is opened.
        assertNull(shadowOf(poster).getNextStartedActivity());
        MyOpinionsActivity mine = Robolectric.buildActivity(MyOpinionsActivity.class).setup().get();
        waitFor(() -> !mine.viewModel.loadingMore.get());
        assertTrue(mine.viewModel.adapter.getOpinions().isEmpty());
    }
}
