package com.jalritor.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;

import app.ServerTestCase;
import app.databinding2.NewsPageBinding;
import app.feed.model.Language;
import app.prefs.AppPreferences;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * The share button in a card's bottom bar renders the story into a JPEG, handed through the app's
 * FileProvider to a chooser of ACTION_SEND, with the story's headline and link as the text.
 */
public class SharerTest extends ServerTestCase {

    @Test
    public void anotherShareImageFromTheConfigReplacesTheStoredOne() throws Exception {
        // The server's config names the app's share image, which the app keeps as a file.
        String first = new File("src/main/res/drawable/cat_all_news.png").toURI().toString();
        JsonObject content = content();
        content.getAsJsonObject("config").addProperty("app_share_image_url", first);
        restartServer(content);
        HomeActivity home = HomeFeed.startWithServerConfig();
        AppPreferences prefs = new AppPreferences(home);
        HomeFeed.settle(() -> first.equals(prefs.getAppShareImageUrlDownloaded(Language.ENGLISH)));
        assertTrue(DiskUtils.getStaticFile(home, DiskUtils.hashOf(first)).exists());

        // A later config names another picture: it is kept and the first one's file goes.
        String second = new File("src/main/res/drawable/cat_top_stories.png").toURI().toString();
        content.getAsJsonObject("config").addProperty("app_share_image_url", second);
        restartServer(content);
        // Marked as fetched long ago, the config is fetched again at the next resume.
        PreferenceManager.getDefaultSharedPreferences(home).edit().putLong("LAST_CONFIG_FETCH_TIME", 0L).commit();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        HomeFeed.settle(() -> second.equals(prefs.getAppShareImageUrlDownloaded(Language.ENGLISH)));
        assertFalse(DiskUtils.getStaticFile(home, DiskUtils.hashOf(first)).exists());
    }

    @Test
    public void shareButtonOffersTheStoryAsImageAndText() throws Exception {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        NewsPageBinding page = ((MainCardPresenter) home.getCurrentCard()).getBinding();
        page.bannerLayout.performClick();
        HomeFeed.settle(() -> page.bottomBar.binding.socialActionView.getVisibility() == View.VISIBLE);
        page.bottomBar.binding.socialActionView.getBinding().shareLayout.performClick();

        HomeFeed.settle(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The news share text (the app's own until the server's config is fetched, on a later resume)
        assertEquals("City council approves new metro line to the airport\nhttps://s.example/n1001\n-via newsly",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.jalritor.app.fileprovider/temp/metro.jpg.jpg", image.toString());
        // The file behind the provider's "temp" path
        try (InputStream jpeg = new FileInputStream(new File(home.getCacheDir(), "temp/metro.jpg.jpg"))) {
            // A JPEG starts with FF D8.
            assertEquals(0xFF, jpeg.read());
            assertEquals(0xD8, jpeg.read());
        }
    }
}
