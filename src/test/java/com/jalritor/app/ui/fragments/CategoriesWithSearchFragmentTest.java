/*
 * Checks the Discover page's content and navigation in a HomeActivity under Robolectric against
 * the test server. The first test moves the main looper's clock forward so the delayed topic load
 * runs, then reads the topic labels, taps a live card and a topic, and builds SearchResultActivity
 * from the recorded intent to read its cards through the FeedAdapter. The second test moves
 * between Discover and the content page with Back and with the Top stories category. labels and
 * titles turn views and adapter items into plain lists for comparison.
 */
package com.jalritor.app.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalritor.app.R;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.activities.SearchResultActivity;
import com.jalritor.app.ui.customView.category.CategoryItemView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.cardpager.adapter.FeedAdapter;
import app.feed.model.FeedType;
import app.feed.model.NewsCategory;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

/**
 * The Discover page, the left page of Home, shows the server's trending topics and live cards; a
 * tapped topic opens the results screen on that topic's stories; a category, or Back, brings the
 * cards back.
 */
public class CategoriesWithSearchFragmentTest extends ServerTestCase {

    @Test
    public void trendingTopicOpensItsStories() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Discover page is the first page of the main pager; it loads its topics after a second.
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        // Moves the paused main looper's clock two seconds ahead, so the topic load scheduled
        // after a second becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ViewGroup topics = discover.getBinding().categoryWithSearchDefault.suggestedTopics;
        // Exactly eight topics are expected, in the order the server lists them.
        waitFor(() -> topics.getChildCount() == 8);
        assertEquals(List.of("National", "Business", "Sports", "Technology", "Cricket", "Transport", "Economy", "Weather"),
                labels(topics));

        // The server's live card, its match on, opens its topic.
        ViewGroup liveCards = discover.getBinding().categoryWithSearchDefault.liveCardsContainer;
        waitFor(() -> liveCards.findViewById(R.id.live_card_image_frame) != null);
        liveCards.findViewById(R.id.live_card_image_frame).performClick();
        // The started activity is read only after 300 ms of main-looper time have passed since the
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent live = shadowOf(home).getNextStartedActivity();
        assertEquals("Northshire vs Eastvale", live.getStringExtra("EXTRA_TOPIC_LABEL"));

        // Child 4 is "Cricket" in the order asserted above.
        topics.getChildAt(4).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, opened).setup().get();
        FeedAdapter cards = (FeedAdapter) results.binding.viewPager.getAdapter();
        // Counts only NEWS items, so other card types in the adapter don't affect the expected
        // two.
        waitFor(() -> titles(cards).size() == 2);
        assertEquals(List.of("Northshire beat Eastvale by six wickets in the league opener",
                "Eastvale name squad for the second match"), titles(cards));
        // The results screen shows the tapped topic's label as its title.
        assertEquals("Cricket", results.binding.titleView.getText().toString());
    }

    @Test
    public void categoryAndBackBringTheCardsBack() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        CategoriesWithSearchFragment discover = HomeFeed.showDiscover(home);
        // Back on Discover returns to the content page.
        home.onBackPressed();
        HomeFeed.settle(home::isContentPageSelected);

        HomeFeed.showDiscover(home);
        HomeFeed.settle(() -> !home.isContentPageSelected());
        ViewGroup categories = discover.getBinding().categoryWithSearchDefault.categoriesLayout.getBinding().rootView;
        // Every child of the categories root is cast to CategoryItemView; the last one whose
        // category is TOP_STORIES is kept.
        CategoryItemView topStories = null;
        for (int i = 0; i < categories.getChildCount(); i++) {
            CategoryItemView item = (CategoryItemView) categories.getChildAt(i);
            if (item.getViewModel().getCategory() == NewsCategory.TOP_STORIES) topStories = item;
        }
        // If no Top stories category is shown, topStories is still null and this call throws.
        topStories.performClick();
        // The category tap must both switch to the content page and make the current tab's feed
        // type TOP_STORIES.
        HomeFeed.settle(() -> home.isContentPageSelected() && home.getViewModel2().getCurrentTab().getFeedType() == FeedType.TOP_STORIES);
    }

    private static List<String> labels(ViewGroup topics) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < topics.getChildCount(); i++) {
            // Each topic chip's label is read from its topic_label view.
            labels.add(((TextView) topics.getChildAt(i).findViewById(R.id.topic_label)).getText().toString());
        }
        return labels;
    }

    private static List<String> titles(FeedAdapter cards) {
        List<String> titles = new ArrayList<>();
        for (FeedItem item : cards.getItems()) {
            if (item.getType() == FeedItem.ItemType.NEWS) {
                titles.add(((NewsItem) item).getFeed().entity.getTitle());
            }
        }
        return titles;
    }
}
