/*
 * Tests the home card feed against the test server, each test starting from a fresh install.
 * @Before reads the served content. A test may change it and restart the server, then drives Home
 * through HomeFeed, whose settle moves the paused clock. serveExtraNews appends generated stories,
 * copied from the second served story, that are older than every served story (to run past the
 * first page) or newer (to appear above the first card). headline reads the current news card's
 * summary text.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.LoadMoreCard;
import com.jalritor.app.ui.customView.cards.OnboardingCard;
import com.jalritor.app.ui.customView.cards.OnboardingLessIsMoreCard;
import com.jalritor.app.ui.customView.cards.ShareUsCardPresenter;

import app.ServerTestCase;
import app.databinding2.BaseCardBinding;
import app.databinding2.HeaderBinding;
import app.databinding2.NewsPageBinding;
import app.databinding2.ShimmerBaseBinding;
import app.databinding2.ShimmerLoaderBinding;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The home card feed from a fresh install: the onboarding card's skip leads to the server's news,
 * one card each, or, offline, to a loader that retries; the load-more card at the end of the page
 * loads the next page, or offers the system settings when offline; the first card's refresh button
 * brings newer stories; the share-us card shares the app.
 */
public class HomeFeedTest extends ServerTestCase {

    private JsonObject content;

    @Before
    public void readContent() throws Exception {
        // Tests change this object in place before restarting the server, so it is read anew for
        // each test.
        content = content();
    }

    @Test
    public void feedShowsTheServersNewsInOrderAfterOnboarding() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();

        // The expected order comes from the served content: English-tenant stories only, newest
        // created_at first, as the feed must show them.
        List<JsonObject> stories = new ArrayList<>();
        content.getAsJsonArray("news").forEach(it -> stories.add(it.getAsJsonObject()));
        stories.removeIf(it -> !"en".equals(it.get("tenant").getAsString()));
        stories.sort(Comparator.comparingLong((JsonObject it) -> it.get("created_at").getAsLong()).reversed());
        List<String> expected = new ArrayList<>();
        stories.forEach(it -> expected.add(it.get("hash_id").getAsString()));
        List<String> shown = new ArrayList<>();
        for (FeedItem item : home.getViewModel2().feedStore.getItems()) {
            if (item.getType() == FeedItem.ItemType.NEWS) shown.add(((NewsItem) item).getFeed().entity.getHashId());
        }
        assertEquals(expected, shown);

        // The two newest stories are the headlines of the first two cards.
        assertEquals("City council approves new metro line to the airport", headline(home));
        HomeFeed.nextPage(home);
        assertEquals("Northshire beat Eastvale by six wickets in the league opener", headline(home));
    }

    @Test
    public void storyWithoutRelevancyTagsIsShown() throws Exception {
        // The first served story loses its relevancy_tags field; the feed must still show it
        // first.
        content.getAsJsonArray("news").get(0).getAsJsonObject().remove("relevancy_tags");
        restartServer(content);

        assertEquals("City council approves new metro line to the airport", headline(HomeFeed.startAndSkipOnboarding()));
    }

    @Test
    public void loadMoreCardAppendsTheNextPage() throws Exception {
        // 100 older stories push the feed past its first page, so its last card becomes the
        // load-more card.
        serveExtraNews(100, false);
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        int loadMore = home.getViewModel2().adapter.getCount() - 1;
        assertEquals(FeedItem.ItemType.LOAD_MORE, home.getViewModel2().getItem(loadMore).getType());

        // Selecting the card before load-more and then going to the next page reaches load-more
        // the way a swipe does, which starts the next page's fetch.
        home.setItemSelected(loadMore - 1, false);
        home.goToNextPage();
        // Done once the adapter has grown past the load-more card's old index, so new stories have
        // been inserted.
        HomeFeed.settle(() -> home.getViewModel2().adapter.getCount() > loadMore + 1);

        // The first page held 100 stories; the next ones take the load-more card's place.
        assertEquals(loadMore, home.getCurrentPosition());
        // The served stories plus extras 1 to 74 fill the first page of 100, so the next page
        // starts with extra 75. 126 is the 26 served stories plus all 100 extras.
        assertEquals("Extra story 75", headline(home));
        assertEquals(126, HomeFeed.newsCount(home));
    }

    @Test
    public void offlineLoadMoreCardOffersTheSettings() throws Exception {
        serveExtraNews(100, false);
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        int loadMore = home.getViewModel2().adapter.getCount() - 1;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection while the server still runs, so
        // the card reacts to the connectivity state alone.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Jumping straight onto the load-more card starts its load while offline.
        home.setItemSelected(loadMore, false);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof LoadMoreCard
                && ((ShimmerBaseBinding) home.getCurrentCard().getBinding()).retryButton.getVisibility() == View.VISIBLE);

        ShimmerBaseBinding card = (ShimmerBaseBinding) home.getCurrentCard().getBinding();
        assertEquals(home.getString(R.string.card_load_more_no_internet_title), card.subtitleText.getText().toString());
        card.retryButton.performClick();
        // In this state the retry button opens the system settings instead of retrying.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void refreshButtonOnTheFirstCardLoadsNewerStories() throws Exception {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // The three newer stories are served only after the first load, so the stored feed lacks
        // them.
        serveExtraNews(3, true);

        assertEquals(View.VISIBLE, home.binding.fabBinding.backButton.getVisibility());
        // Eleven minutes later: the stored feed is past the preemptive fetch time.
        AppPreferences prefs = home.getViewModel2().prefs;
        // The feed time is stored per language and region, so the defaults are passed; 11 × 60000
        // is 660,000 ms back.
        prefs.setCurrentFeedTime(System.currentTimeMillis() - 11 * 60000L, prefs.getDefaultLanguage(), prefs.getDefaultRegion());
        home.binding.fabBinding.backButton.performClick();
        // 26 stored stories plus the 3 new ones make 29.
        HomeFeed.settle(() -> HomeFeed.newsCount(home) == 29);

        // The newer stories come above the card on screen, which counts them.
        assertEquals("3 New", home.binding.fabBinding.captionText.getText().toString());
        // Position 0 now holds extra story 3, the newest of all at newest + 180,000 ms.
        home.setItemSelected(0, false);
        HomeFeed.settle(() -> home.getCurrentPosition() == 0);
        assertEquals("Extra story 3", headline(home));
    }

    @Test
    public void shareUsCardSharesTheApp() throws Exception {
        serveExtraNews(100, false);
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // After enough swipes, the feed's next build takes the share-us card.
        AppPreferences prefs = home.getViewModel2().prefs;
        // Runs milestone + 101 times, well past the next milestone.
        for (int i = 0; i <= prefs.getNextShareUsCardMilestone() + 100; i++) prefs.incrementSwipeUpCount();
        // A pull refresh rebuilds the feed, which is when the share-us card gets placed.
        home.getViewModel2().onPullRefresh();
        HomeFeed.settle(() -> position(home, FeedItem.ItemType.SHARE_US) >= 0);

        // position returns -1 when the card is absent; the wait above has already made sure it is
        // there.
        home.setItemSelected(position(home, FeedItem.ItemType.SHARE_US), false);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof ShareUsCardPresenter);
        HeaderBinding card = (HeaderBinding) home.getCurrentCard().getBinding();
        assertEquals("Share app", card.button.getText().toString());
        card.button.performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing also stores in preferences that the app has been shared.
        assertTrue(prefs.hasSharedApp());
    }

    @Test
    public void offlineFirstStartOffersARetryThatLoadsTheFeed() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The server is stopped as well, so requests fail along with the connectivity check.
        server.stop();
        // The same paused-clock start as startAndSkipOnboarding, without its wait for news, which
        // cannot arrive offline.
        ShadowChoreographer.setPaused(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFeed.settle(() -> home.getCurrentCard() instanceof OnboardingLessIsMoreCard);
        ((BaseCardBinding) home.getCurrentCard().getBinding()).titleView.performClick();

        // Offline, the skip leads to the loader card with a visible retry button instead of a
        // story.
        HomeFeed.settle(() -> home.getCurrentCard() instanceof OnboardingCard
                && ((ShimmerLoaderBinding) home.getCurrentCard().getBinding()).retryButton.getVisibility() == View.VISIBLE);
        ShimmerLoaderBinding card = (ShimmerLoaderBinding) home.getCurrentCard().getBinding();
        assertEquals(home.getString(R.string.card_load_more_no_internet_title), card.titleView.getText().toString());

        // Network and server both come back before the click, so a single retry loads the feed.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        restartServer(content);
        card.retryButton.performClick();
        HomeFeed.settle(() -> home.getCurrentFeedItem().getType() == FeedItem.ItemType.NEWS);
        assertEquals("City council approves new metro line to the airport", headline(home));
    }

    /**
     * Index in the feed store of the first item of the given type, or -1 if there is none.
     */
    private static int position(HomeActivity home, FeedItem.ItemType type) {
        List<FeedItem> items = home.getViewModel2().feedStore.getItems();
        for (int i = 0; i < items.size(); i++) if (items.get(i).getType() == type) return i;
        return -1;
    }

    /**
     * Restarts the server, on its port, with extra stories: older than the others, so that the
     * feed runs past its first page, or newer.
     */
    private void serveExtraNews(int count, boolean newer) throws Exception {
        // Appended to the content's news array; copying the second story keeps every other field
        // valid.
        JsonArray news = content.getAsJsonArray("news");
        JsonObject template = news.get(1).getAsJsonObject();
        // The oldest and newest created_at among the served stories anchor the extras' times.
        long oldest = Long.MAX_VALUE;
        long newest = Long.MIN_VALUE;
        for (JsonElement story : news) {
            oldest = Math.min(oldest, story.getAsJsonObject().get("created_at").getAsLong());
            newest = Math.max(newest, story.getAsJsonObject().get("created_at").getAsLong());
        }
        for (int i = 1; i <= count; i++) {
            JsonObject story = template.deepCopy();
            // Ids x1, x2 and old-x1, old-x2 and so on keep the generated stories apart from the
            // served ones and from each other.
            story.addProperty("hash_id", "x" + i);
            story.addProperty("old_hash_id", "old-x" + i);
            // Older extras step back a minute each, so extra 1 is oldest − 60,000 ms and extra 3
            // is oldest − 180,000 ms. Newer extras step forward from the newest, so the
            // highest-numbered extra is always the newest.
            story.addProperty("created_at", newer ? newest + i * 60000L : oldest - i * 60000L);
            story.addProperty("title", "Extra story " + i);
            news.add(story);
        }
        restartServer(content);
    }

    private static String headline(HomeActivity home) {
        BaseCard card = home.getCurrentCard();
        // The card wraps its headline to its width.
        return ((NewsPageBinding) card.getBinding()).summaryText.getText().toString().replace('\n', ' ');
    }
}
