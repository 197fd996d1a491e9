package com.jalritor.app.ui.customView.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.activities.VideoPlayerActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.ServerTestCase;
import app.databinding2.AbstractYoutubeBinding;
import app.databinding2.NewsPageBinding;
import app.databinding2.VideoBinding;
import app.feed.model.item.FeedItem;
import app.feed.model.item.NewsItem;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A video story (n1023): once the player is ready, a tap on the card puts the player in it with
 * the story's video; the player's full-screen button then opens the full-screen player, which
 * goes on from where the card's player was. The YouTube page can't run here, so the test calls
 * the player's bridge the way the page's script would.
 */
public class YoutubeNativeViewTest extends ServerTestCase {

    @Test
    public void videoCardPlaysInlineAndOpensFullScreen() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        YoutubeNativeView card = showVideoStory(home);
        VideoBinding video = (VideoBinding) card.getBinding();
        assertEquals(View.VISIBLE, card.getVisibility());
        YoutubeView player = home.getYoutubeView();
        WebView page = ready(home, player);

        video.videoContainer.performClick();
        HomeFeed.settle(() -> true);
        assertEquals(View.VISIBLE, video.videoFrame.getVisibility());
        assertSame(video.videoFrame, player.getParent());
        assertEquals("Zt1gerCubs0", player.getViewModel().mediaId);
        // The card's player starts muted, as the default preference says.
        assertEquals("javascript:mute()", shadowOf(page).getLastLoadedUrl());

        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendStateChange("PLAYING");
        bridge.sendVideoCurrentTime("12.5");
        HomeFeed.settle(() -> true);
        player.findViewById(com.pierfrancescosoffritti.androidyoutubeplayer.R.id.fullscreen_button).performClick();
        assertEquals(View.VISIBLE, video.videoContainer.getVisibility());

        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Zoo welcomes twin tiger cubs", open.getStringExtra("title"));
        VideoPlayerActivity full = Robolectric.buildActivity(VideoPlayerActivity.class, open).setup().get();
        ready(full, full.binding.youtubeView);
        assertEquals("Zt1gerCubs0", full.binding.youtubeView.getViewModel().mediaId);
        assertEquals(12.5f, full.getViewModel().startMillis, 0f);
    }

    @Test
    public void autoplayStartsOnceUntilTheCardIsShownAgain() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        YoutubeNativeView card = showVideoStory(home);
        VideoBinding video = (VideoBinding) card.getBinding();
        ready(home, home.getYoutubeView());

        // The top bar comes in (HomeActivity.showTopBar): the card's video comes up by itself, as
        // the autoplay setting allows.
        home.getCurrentCard().onVisibilityChanged(true);
        HomeFeed.settle(() -> true);
        assertEquals(View.VISIBLE, video.videoFrame.getVisibility());
        // It goes (hideTopBar): the card shows its picture; coming in again starts no second
        // autoplay until the card is made current again.
        home.getCurrentCard().onVisibilityChanged(false);
        HomeFeed.settle(() -> true);
        home.getCurrentCard().onVisibilityChanged(true);
        HomeFeed.settle(() -> true);
        assertEquals(View.VISIBLE, video.videoContainer.getVisibility());
    }

    /**
     * Pages the home feed to the video story, n1023, and returns its card's video view.
     */
    private static YoutubeNativeView showVideoStory(HomeActivity home) {
        int position = positionOf(home, "n1023");
        home.setItemSelected(position, false);
        HomeFeed.settle(() -> home.getCurrentPosition() == position);
        return ((NewsPageBinding) home.getCurrentCard().getBinding()).youtubeView;
    }

    /**
     * Brings the player up as the system and the YouTube page would: the network broadcast lets
     * the player load its page, whose script then reports the API and the player ready.
     */
    private static WebView ready(Activity activity, YoutubeView player) {
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeFeed.settle(() -> true);
        WebView page = find(((AbstractYoutubeBinding) player.getBinding()).youtubePlayerView);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        HomeFeed.settle(() -> player.getViewModel().isInitialized());
        return page;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static int positionOf(HomeActivity home, String hashId) {
        for (int i = 0; ; i++) {
            FeedItem item = home.getViewModel2().getItem(i);
            if (item.getType() == FeedItem.ItemType.NEWS && hashId.equals(((NewsItem) item).getFeed().entity.getHashId())) {
                return i;
            }
        }
    }
}
