/*
 * Opens HomeActivity with three kinds of incoming intent. These are a VIEW link with a news or
 * card path, a notification's content intent captured from a posted FCM push, and a bare action
 * naming a story after an @. In each case the linked item must end up as the card at position 0.
 * waitFor polls because the item may first have to be fetched from the test server.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import app.ServerTestCase;
import app.feed.model.item.CustomItem;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;
import app.prefs.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.app.fcm.FcmListenerService;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Links and notification taps reach HomeActivity as intents; DeepLinkHandler puts their story
 * or card in front of the feed, fetching it from the server when it is not stored.
 */
public class DeepLinkHandlerTest extends ServerTestCase {

    private Application app;

    /**
     * Marked onboarded before each test so the activity opens on the feed and not on the
     * onboarding card.
     */
    @Before
    public void onboarded() {
        app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setOnboardingCompleted(true);
    }

    private static HomeActivity open(Intent intent) {
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Returns null for any card that is not a news item, so the waits keep polling while a loader
     * or another card is in front.
     */
    private static String storyShown(HomeActivity home) {
        FeedItem item = home.getCurrentFeedItem();
        return item instanceof NewsItem ? ((NewsItem) item).getFeed().entity.getHashId() : null;
    }

    @Test
    public void linkOpensItsStoryFirst() {
        // news/ links carry the web site's (old) id; the story is not stored, so it is fetched.
        HomeActivity home = open(new Intent(Intent.ACTION_VIEW, Uri.parse("nis://news/old-1005")));
        waitFor(() -> "n1005".equals(storyShown(home)));
        assertEquals(0, home.getCurrentPosition());

        // card/ links open the server's custom card.
        HomeActivity card = open(new Intent(Intent.ACTION_VIEW, Uri.parse("nis://card/promo/c301")));
        // The custom card's article title carries c301, the last segment of the link's path.
        waitFor(() -> card.getCurrentFeedItem() instanceof CustomItem
                && "c301".equals(((CustomItem) card.getCurrentFeedItem()).getArticle().getTitle()));
        assertEquals(0, card.getCurrentPosition());
    }

    @Test
    public void notificationTapOpensItsStoryFirst() throws Exception {
        String news = new String(new URL(server.getUrl() + "en/v2/news/n1003").openStream().readAllBytes(),
                StandardCharsets.UTF_8);
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("push_id", "p9")
                        .addData("data", "{\"full_news\":true,\"news\":" + news + "}").build());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();

        // Robolectric records the activity start that the content intent triggers instead of
        // running it, so the recorded intent is handed to a new HomeActivity.
        HomeActivity home = open(shadowOf(app).getNextStartedActivity());
        waitFor(() -> "n1003".equals(storyShown(home)));
        assertEquals(0, home.getCurrentPosition());
    }

    @Test
    public void notificationLinkWithoutExtrasFallsBackToTheIdInItsAction() {
        // The extras (the story's summary and ids) are lost: the id after '@' is opened instead.
        HomeActivity home = open(new Intent("com.jalritor.app.NOTIFICATION_NEWS@n1006"));
        waitFor(() -> "n1006".equals(storyShown(home)));
        assertEquals(0, home.getCurrentPosition());
    }
}
