package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalritor.app.R;
import com.jalritor.app.ui.customView.cards.BaseCard;
import com.jalritor.app.ui.customView.cards.LoadMoreCard;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.databinding2.ShimmerBaseBinding;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * The home card feed from a fresh install: the onboarding card's skip leads to the server's news,
 * one card each, and the load-more card at the end of the page loads the next page, or offers the
 * system settings when offline.
 */
public class HomeFeedTest extends ServerTestCase {

    private JsonObject content;

    @Before
    public void readContent() throws Exception {
        content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/content.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void feedShowsTheServersNewsInOrderAfterOnboarding() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();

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

        assertEquals("City council approves new metro line to the airport", headline(home));
        HomeFeed.nextPage(home);
        assertEquals("Northshire beat Eastvale by six wickets in the league opener", headline(home));
    }

    @Test
    public void loadMoreCardAppendsTheNextPage() throws Exception {
        serveExtraNews(100);
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        int loadMore = home.getViewModel2().adapter.getCount() - 1;
        assertEquals(FeedItem.ItemType.LOAD_MORE, home.getViewModel2().getItem(loadMore).getType());

        home.setItemSelected(loadMore - 1, false);
        home.goToNextPage();
        HomeFeed.settle(() -> home.getViewModel2().adapter.getCount() > loadMore + 1);

        // The first page held 100 stories; the next ones take the load-more card's place.
        assertEquals(loadMore, home.getCurrentPosition());
        assertEquals("Extra story 75", headline(home));
        assertEquals(126, HomeFeed.newsCount(home));
    }

    @Test
    public void offlineLoadMoreCardOffersTheSettings() throws Exception {
        serveExtraNews(100);
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        int loadMore = home.getViewModel2().adapter.getCount() - 1;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        home.setItemSelected(loadMore, false);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof LoadMoreCard
                && ((ShimmerBaseBinding) home.getCurrentCard().getBinding()).retryButton.getVisibility() == View.VISIBLE);

        ShimmerBaseBinding card = (ShimmerBaseBinding) home.getCurrentCard().getBinding();
        assertEquals(home.getString(R.string.card_load_more_no_internet_title), card.subtitleText.getText().toString());
        card.retryButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    /**
     * Restarts the server with extra stories, older than the others, so that the feed runs past
     * its first page.
     */
    private void serveExtraNews(int count) throws Exception {
        JsonArray news = content.getAsJsonArray("news");
        JsonObject template = news.get(1).getAsJsonObject();
        long oldest = Long.MAX_VALUE;
        for (JsonElement story : news) oldest = Math.min(oldest, story.getAsJsonObject().get("created_at").getAsLong());
        for (int i = 1; i <= count; i++) {
            JsonObject story = template.deepCopy();
            story.addProperty("hash_id", "x" + i);
            story.addProperty("old_hash_id", "old-x" + i);
            story.addProperty("created_at", oldest - i * 60000L);
            story.addProperty("title", "Extra story " + i);
            news.add(story);
        }
        server.stop();
        server = new AppServer(content, 0);
        System.setProperty("jalritor.server", server.getUrl());
    }

    private static String headline(HomeActivity home) {
        BaseCard card = home.getCurrentCard();
        // The card wraps its headline to its width.
        return ((NewsPageBinding) card.getBinding()).summaryText.getText().toString().replace('\n', ' ');
    }
}
