/*
 * Starts Home once to mark onboarding done and post a ConfigResetEvent, which has the app fetch
 * and store the server's config. It then starts Home again so it builds with the header-topic flag
 * on. A tap on the card reveals the strip, and its first topic is tapped. The recorded intent then
 * opens SearchResultActivity, whose story titles and title bar must match that topic.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalritor.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.data.ConfigDataRepository;
import app.feed.model.Language;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

/**
 * Once the server's config has enabled it, Home shows the header topic strip with its top bar; a
 * tapped header topic opens the results screen on that topic's stories.
 */
public class HeaderTopicsTest extends ServerTestCase {

    @Test
    public void headerTopicOpensItsStories() {
        // A returning user: onboarding done, and the app's config refresh (what its sync job runs)
        // has stored the server's config.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        first.viewModel.prefs.setOnboardingCompleted(true);
        first.viewModel.eventBus.post(new ConfigDataRepository.ConfigResetEvent());
        waitFor(() -> first.viewModel.prefs.isConfigHeaderEnabled(Language.ENGLISH));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView strip = home.binding.headerTopics.getBinding().recyclerView;
        // 8 is the number of header topics the strip is expected to hold from the served config.
        waitFor(() -> strip.getAdapter().getItemCount() == 8);
        // A tap on the card shows the top bar and the strip.
        waitFor(() -> home.getCurrentCard() != null);
        home.onCardClicked(home.getCurrentCard());
        // The adapter can hold items before the RecyclerView lays out any child, so the checks
        // wait for a laid-out child.
        waitFor(() -> strip.getChildCount() > 0);
        assertTrue(home.binding.headerTopics.isShown());
        assertEquals("National", ((TextView) strip.getChildAt(0).findViewById(R.id.topic_label)).getText().toString());

        strip.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get();
        waitFor(() -> titles(results).size() == 2);
        assertEquals(List.of("City council approves new metro line to the airport",
                "Monsoon expected to arrive a week early this year"), titles(results));
        assertEquals("National", results.binding.titleView.getText().toString());
    }

    private static List<String> titles(SearchResultActivity results) {
        List<String> titles = new ArrayList<>();
        for (FeedItem item : results.viewModel.adapter.getItems()) {
            // Only NEWS items are collected, so the titles compare stories alone, whatever other
            // items the adapter holds.
            if (item.getType() == FeedItem.ItemType.NEWS) {
                titles.add(((NewsItem) item).getFeed().entity.getTitle());
            }
        }
        return titles;
    }
}
