package com.jalritor.app.ui.customView.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.messaging.RemoteMessage;
import com.jalritor.app.fcm.FcmListenerService;
import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.cards.js.JsBridge;

import app.ServerTestCase;
import app.databinding2.ProgressBinding2;
import app.databinding2.WebErrorBinding;
import app.prefs.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowProgressDialog;

/**
 * A custom card pushed to the app is stored and, from its notification, shown first: a web page
 * whose script talks to the app through the "android" bridge, or a greetings card that shares its
 * picture.
 */
public class WebViewCardTest extends ServerTestCase {

    private static final String CARD = "{\"card_id\":\"c777\",\"version\":1,\"tenant\":\"ENGLISH\",\"country_code\":\"IN\","
            + "\"card_type_id\":\"HTML\",\"fall_back_url\":\"https://cards.example/festival\",\"enable_cache\":true,"
            + "\"data\":{\"title\":\"Festival greetings\"}}";

    @Test
    public void pushedCardShowsItsPageWithTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = new AppPreferences(app);
        HomeActivity home = openPushedCard(CARD);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof WebViewCard);
        assertEquals(0, home.getCurrentPosition());

        WebView page = ((WebErrorBinding) home.getCurrentCard().getBinding()).webView;
        assertEquals("https://cards.example/festival?device_id=" + prefs.getDeviceId(), shadowOf(page).getLastLoadedUrl());
        assertEquals(prefs.getDeviceId(), shadowOf(page).getLastAdditionalHttpHeaders().get("X-DEVICE-ID"));

        // Pages don't run here: the calls are those the page's script makes on window.android.
        JsBridge android = (JsBridge) shadowOf(page).getJavascriptInterface("android");
        HomeFeed.settle(() -> "1".equals(android.is_custom_card_at_front()));
        JsonObject params = JsonParser.parseString(android.getDeviceParams("{\"callback\":\"onParams\"}")).getAsJsonObject();
        assertEquals(prefs.getDeviceId(), params.get("device_id").getAsString());
        assertEquals("en", params.get("tenant").getAsString());
        assertEquals("onParams(" + params + ")", shadowOf(page).getLastEvaluatedJavascript());

        assertFalse(android.isAppInstalled("com.whatsapp"));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        assertTrue(android.isAppInstalled("com.whatsapp"));

        android.postMessage("{\"action_type\":\"share\",\"params\":{\"text\":\"Happy festival\"}}");
        HomeFeed.settle(() -> true);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Happy festival", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        android.shareAppSpecificContent("{\"package_name\":\"com.whatsapp\",\"params\":{\"text\":\"Happy festival\"}}");
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("Happy festival", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void onlyTheCardsOwnPageGetsTheAuthToken() throws Exception {
        // Registered before, with the config fetched just now: nothing at the start changes the token.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setAuthToken("token-1");
        prefs.setLastConfigFetchTimeNow();
        HomeActivity home = openPushedCard(CARD);
        HomeFeed.settle(() -> home.getCurrentCard() instanceof WebViewCard);
        WebView page = ((WebErrorBinding) home.getCurrentCard().getBinding()).webView;
        JsBridge android = (JsBridge) shadowOf(page).getJavascriptInterface("android");
        WebViewClient client = shadowOf(page).getWebViewClient();
        String fetchToken = "{\"action_type\":\"fetch_auth_token\"}";

        // Pages don't run here: the platform tells the web client of each page that starts.
        client.onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals("token-1", android.postMessage(fetchToken));

        // A link on the card opens in the card; the page it brings is another site's.
        client.shouldOverrideUrlLoading(page, "https://elsewhere.example/offer");
        assertEquals("https://elsewhere.example/offer", shadowOf(page).getLastLoadedUrl());
        client.onPageStarted(page, "https://elsewhere.example/offer", null);
        assertEquals("", android.postMessage(fetchToken));
    }

    @Test
    public void greetingsCardSharesItsPicture() throws Exception {
        // Its pictures are files on this machine.
        String picture = new File("src/main/res/drawable/cat_all_news.png").toURI().toString();
        HomeActivity home = openPushedCard("{\"card_id\":\"c778\",\"version\":1,\"tenant\":\"ENGLISH\",\"country_code\":\"IN\","
                + "\"card_type_id\":\"generic_share_greetings_card\",\"data\":{\"title\":\"Greetings\",\"image_url\":\"" + picture
                + "\",\"share_image_url\":\"" + picture + "\",\"share_text\":\"Warm wishes from us\"}}");
        // The feed behind the card has come in: its arrival rebuilds the pages, and a share that
        // finds another card on screen opens no chooser.
        HomeFeed.settle(() -> home.getCurrentCard() instanceof ShareGreetingsCard && HomeFeed.newsCount(home) > 0);

        // The card is its share control.
        ((ProgressBinding2) home.getCurrentCard().getBinding()).rootFrame.performClick();
        HomeFeed.settle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertEquals("Warm wishes from us", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content://com.jalritor.app.fileprovider/temp/c778.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void greetingsCardWhosePictureIsGoneClosesItsProgress() throws Exception {
        String picture = new File("src/main/res/drawable/cat_all_news.png").toURI().toString();
        String gone = server.getUrl() + "no-such-picture.png";
        HomeActivity home = openPushedCard("{\"card_id\":\"c779\",\"version\":1,\"tenant\":\"ENGLISH\",\"country_code\":\"IN\","
                + "\"card_type_id\":\"generic_share_greetings_card\",\"data\":{\"title\":\"Greetings\",\"image_url\":\"" + picture
                + "\",\"share_image_url\":\"" + gone + "\",\"share_text\":\"Warm wishes from us\"}}");
        HomeFeed.settle(() -> home.getCurrentCard() instanceof ShareGreetingsCard);

        // The share's progress, which the user can't cancel, goes when the picture can't be had.
        ((ProgressBinding2) home.getCurrentCard().getBinding()).rootFrame.performClick();
        HomeFeed.settle(() -> ShadowProgressDialog.getLatestDialog() != null && !ShadowProgressDialog.getLatestDialog().isShowing());
    }

    /**
     * Pushes the custom card to the app and opens the app from its notification.
     */
    private static HomeActivity openPushedCard(String card) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new AppPreferences(app).setOnboardingCompleted(true);
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("push_id", "p777").addData("data",
                        "{\"event_name\":\"CUSTOM_CARD\",\"alert\":\"Festival greetings\",\"custom_card\":" + card + "}").build());
        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }
}
