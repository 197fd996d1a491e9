/*
 * Answers a poll card and follows its tally from the test server. The answer shows this device's
 * tally, the share button draws a JPEG handed to a chooser, and a second device answers through
 * the server's HTTP endpoint. A freshly created HomeActivity then shows the changed tally once its
 * pager settles next to the poll's page. pollCard finds the poll by question id in either
 * activity.
 */
package com.jalritor.app.ui.customView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.ArticleBaseBinding;
import app.databinding2.NewsPageBinding;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A poll in a card's bottom bar: answering it shows the tally the server returns, which can be
 * shared as a picture, and the card takes up a changed tally (another device answered) when the
 * app is opened again.
 */
public class PollViewTest extends ServerTestCase {

    @Test
    public void answerShowsTheServersTallyAndAnotherAnswerChangesIt() throws Exception {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        ArticleBaseBinding view = pollCard(home).getBinding();
        // The poll's question text is shown in likeCountText.
        assertEquals("Should cities ban private cars from their centres?", view.likeCountText.getText().toString());

        // Yes.
        view.bottomSpacer.performClick();
        // With only this device's Yes, Yes is 1 of 1 answers, or 100%. The No line stays blank
        // while nobody has picked it.
        HomeFeed.settle(() -> "Yes (100%)".contentEquals(view.countText.getText()));
        assertEquals("", view.commentText.getText().toString());

        // The share button draws the poll's share card into a JPEG for the chooser.
        assertEquals("Share", view.dateText.getText().toString());
        assertEquals(View.VISIBLE, view.footerDivider.getVisibility());
        view.footerDivider.performClick();
        // The share picture is drawn and written asynchronously, so the chooser is peeked for
        // without consuming it.
        HomeFeed.settle(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The shared file is named after the question id, q501.
        assertEquals("content://com.jalritor.app.fileprovider/temp/q501.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Another device answers No; the user opens the app again and swipes on.
        Request request = new Request.Builder().url(server.getUrl() + "en/v2/poll/answer").header("X-DEVICE-ID", "another-device")
                .put(RequestBody.create(MediaType.parse("application/json"), "{\"question_id\":\"q501\",\"option\":\"no\"}")).build();
        // The call uses its own OkHttpClient and another X-DEVICE-ID, so the server counts it as a
        // separate answerer: one Yes, one No.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        home.finish();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFeed.settle(() -> again.getCurrentCard() != null && HomeFeed.newsCount(again) > 0);
        // The poll card's binding is captured before moving a page on, so it can be checked once
        // the neighbouring page refreshes it.
        ArticleBaseBinding shown = pollCard(again).getBinding();
        HomeFeed.nextPage(again);
        // Robolectric draws no frames: each step here stands for one and moves the pager's scroll
        // on until it ends. The settled page refreshes its neighbours' state from the server.
        HomeFeed.settle(() -> {
            again.binding.viewPager.computeScroll();
            return "Yes (50%)".contentEquals(shown.countText.getText());
        });
        // One Yes and one No make each option 1 of 2, or 50%.
        assertEquals("No (50%)", shown.commentText.getText().toString());
    }

    private static PollView pollCard(HomeActivity home) {
        HomeFeed.swipeTo(home, story -> "q501".equals(story.getQuestionId()));
        return ((NewsPageBinding) home.getCurrentCard().getBinding()).bottomBar.pollView;
    }
}
