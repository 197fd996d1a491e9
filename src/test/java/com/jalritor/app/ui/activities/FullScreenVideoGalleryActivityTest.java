/*
 * Follows a story's video opinion from its feed card into the full-screen gallery.
 * startWithOpinionsEnabled signs in and restarts Home so the second card is a news page with the
 * opinions strip. The test moves the strip to its video page and taps the mute icon. It then
 * checks the started intent's story id and position, and opens the gallery from that intent. There
 * it follows the author, which must change the label at once and reach the server, and shares the
 * opinion.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.ui.customView.videoOpinion.VideoOpinionView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.feed.model.Language;

/**
 * A story's opinions: the strip on its card plays the server's opinion, its full-screen button
 * opens the gallery there, where following the author reaches the server and sharing sends the
 * opinion's title and author.
 */
public class FullScreenVideoGalleryActivityTest extends ServerTestCase {

    @Test
    public void storyOpinionOpensInGalleryWhereItsAuthorIsFollowed() {
        HomeActivity home = startWithOpinionsEnabled();
        // Card 1 holds the first story, n1001; the cast exposes its opinions view.
        NewsPageBinding card = (NewsPageBinding) home.getViewModel2().adapter.getCard(1).getBinding();
        assertEquals(View.VISIBLE, card.opinionsView.getVisibility());
        // Page 1 of the strip holds the video opinion; idling the looper lets the pager attach
        // that page's view before it is looked up.
        card.opinionsView.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        VideoOpinionView opinion = videoPage(card.opinionsView.binding.viewPager);
        assertEquals("Meera", opinion.binding.authorView.binding.author.getText().toString());

        opinion.binding.muteIcon.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("n1001", open.getStringExtra("hash_id"));
        // The gallery gets the strip's page index so it opens on the same opinion.
        assertEquals(1, open.getIntExtra("CURRENT_POSITION", 0));
        FullScreenVideoGalleryActivity gallery = Robolectric.buildActivity(FullScreenVideoGalleryActivity.class, open)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, gallery.binding.viewPager.getCurrentItem());
        VideoOpinionView shown = videoPage(gallery.binding.viewPager);
        assertEquals("Follow", shown.binding.authorView.binding.authorLabel.getText().toString());

        shown.binding.authorView.binding.authorLabel.performClick();
        assertEquals("Following", shown.binding.authorView.binding.authorLabel.getText().toString());
        // The label flips at once, but the follow request goes out in the background, so the
        // server's record is polled.
        waitFor(() -> server.isFollowed("u9"));

        gallery.binding.button.performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start (title and author) and the end (the opinion's link) are fixed; whatever
        // lies between is not checked.
        assertTrue(text, text.startsWith("The new line is long overdue - Meera\n") && text.endsWith("\nhttps://s.example/o401"));
    }

    /**
     * The first start signs in, which enables opinions; the app's next start builds its cards
     * with them. The first story (n1001) has an opinion (o401 by Meera, u9).
     */
    static HomeActivity startWithOpinionsEnabled() {
        HomeActivity first = SignedInUser.startHome();
        // Opinions depend on a flag stored after sign-in; the first activity is finished only once
        // the flag is set.
        waitFor(() -> first.getViewModel2().prefs.isVideoOpinionEnabled(Language.ENGLISH));
        first.finish();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cards are built asynchronously, so the wait needs a second card that exists and is bound
        // as a news page before the caller casts it.
        waitFor(() -> home.getViewModel2().adapter.getCount() > 1 && home.getViewModel2().adapter.getCard(1) != null
                && home.getViewModel2().adapter.getCard(1).getBinding() instanceof NewsPageBinding);
        return home;
    }

    /**
     * Returns the first attached child that is a VideoOpinionView, or null; a pager's children
     * need not follow page order.
     */
    private static VideoOpinionView videoPage(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof VideoOpinionView) {
                return (VideoOpinionView) pager.getChildAt(i);
            }
        }
        return null;
    }
}
