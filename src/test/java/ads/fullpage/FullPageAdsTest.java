/*
 * Drives the home screen against a local test server whose content is patched with one full-page
 * ad slot and a footer advert. serveAdSlot restarts the server before the app starts. The test
 * then waits for the ad item, opens it, checks its page and tracker, and checks the first story's
 * footer and its link.
 */
package ads.fullpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.BottomBarView;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.cards.WebViewCard;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.databinding2.StoryItemBinding;
import app.databinding2.WebErrorBinding;
import app.feed.model.item.FeedItem;

/**
 * Ads in the home card stack. The ad service fills nothing: its request fails inside the service,
 * and the slot takes the server's fallback ad, whose tracker is hit when shown. A story's footer
 * shows the advert the server gives it.
 */
public class FullPageAdsTest extends ServerTestCase {

    @Test
    public void slotShowsTheServersFallbackAdAndAStoryItsFooterAdvert() throws Exception {
        // The slot must be served before the app starts so that the first launch already sees it.
        // Position 2 is where the test later expects the ad item.
        serveAdSlot("/6499/fallback_stack", 2);
        HomeFeed.startAndSkipOnboarding();

        // The next start loads the server's config with its slot. The ads are fetched again every
        // two minutes.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFeed.settle(() -> {
            // Each check advances the main looper's clock by two minutes, so delayed work such as
            // the ad refresh can run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            // Index 2 matches the position passed to serveAdSlot, and a null item is accepted
            // until the feed has that many items.
            FeedItem item = home.getViewModel2().getItem(2);
            return item != null && item.getType() == FeedItem.ItemType.AD;
        });

        home.setItemSelected(2, false);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof WebViewCard);
        WebErrorBinding card = (WebErrorBinding) home.getCurrentCard().getBinding();
        // Under Robolectric the page is not really loaded; the shadow records the last URL the
        // WebView was asked to load.
        String page = shadowOf(card.webView).getLastLoadedUrl();
        // page is passed as the assertion message, so a failure prints the URL that was actually
        // loaded.
        assertTrue(page, page.startsWith("https://ads.example/c301"));
        // Shown, the ad hits its tracker.
        HomeFeed.settle(() -> server.trackerHits("c301") > 0);
        // Checking for exactly one hit, and not just more than zero, catches a tracker that fired
        // twice by the time the ad is shown.
        assertEquals(1, server.trackerHits("c301"));

        // The first story carries the server's advert in its footer; a tap opens its link.
        home.setItemSelected(0, false);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof MainCardPresenter);
        // The footer's views come from the adView inside the bottom bar of the current story card.
        StoryItemBinding footer = bar(home).getBinding().adView.getBinding();
        // The fields map across: bottom_headline fills subtitleText, bottom_text fills titleText,
        // and cta_button_text fills timeText.
        assertEquals("Solar panels for your roof", footer.subtitleText.getText().toString());
        assertEquals("Get a free quote today", footer.titleText.getText().toString());
        assertEquals("Get quote", footer.timeText.getText().toString());
        footer.container.performClick();
        // getNextStartedActivity returns the intent that the click started, and its PARAM_URL
        // extra must equal the story's bottom_panel_link.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("https://solar.example/quote", link.getStringExtra("PARAM_URL"));
    }

    private static BottomBarView bar(HomeActivity home) {
        // This is valid only while the current card's binding is a NewsPageBinding, which is a
        // story card. On the ad card the cast would throw.
        return ((NewsPageBinding) home.getCurrentCard().getBinding()).bottomBar;
    }

    /**
     * Restarts the server with a full-page DFP slot in its config and an advert in the first
     * story's footer.
     */
    private void serveAdSlot(String placement, int position) throws Exception {
        // content() must contain a config object and a news array with at least one entry, because
        // the lines below change both.
        JsonObject content = content();
        JsonObject slot = new JsonObject();
        slot.addProperty("placement_id", placement);
        JsonArray positions = new JsonArray();
        positions.add(position);
        slot.add("positions", positions);
        slot.addProperty("start_time", 1700000000000L);
        slot.addProperty("end_time", 4102444800000L);
        slot.addProperty("refresh_interval", 3600000L);
        slot.addProperty("priority", 1);
        JsonArray slots = new JsonArray();
        slots.add(slot);
        content.getAsJsonObject("config").add("dfp_ad_slots", slots);
        JsonObject first = content.getAsJsonArray("news").get(0).getAsJsonObject();
        // These fields on the first story produce the footer advert that the test checks field by
        // field.
        first.addProperty("bottom_type", "ADV");
        first.addProperty("bottom_headline", "Solar panels for your roof");
        first.addProperty("bottom_text", "Get a free quote today");
        first.addProperty("cta_button_text", "Get quote");
        first.addProperty("bottom_panel_link", "https://solar.example/quote");
        restartServer(content);
    }
}
