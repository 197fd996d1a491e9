/*
 * Opens a card's full story by swiping the home pager left and checks which view fills the
 * full-story frame. The first story has a native version on the server and shows its text. The
 * second story has none and loads its source URL in the web view. openFullStory returns the
 * frame's first child, and each test casts it to the view its case expects.
 */
package com.jalritor.app.ui.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalritor.app.ui.activities.HomeActivity;
import com.jalritor.app.ui.activities.HomeFeed;
import com.jalritor.app.ui.customView.webview.CustomWebView;

import app.ServerTestCase;
import app.databinding2.ErrorScrollBinding;

import org.junit.Test;

/**
 * Swiping a card to the left opens its full story: the source page in the app's web view, or,
 * for a story the server has natively, that story's text.
 */
public class FullStoryViewTest extends ServerTestCase {

    private static View openFullStory(HomeActivity home) {
        HomeFeed.swipeLeft(home.binding.scrollPager);
        FullStoryView story = home.binding.toolbarBinding.fullStoryView;
        // Both conditions are polled because the full-story page can be selected before its
        // content view has been added.
        HomeFeed.settle(() -> home.isFullStoryPageSelected() && story.getBinding().frameContainer.getChildCount() > 0);
        return story.getBinding().frameContainer.getChildAt(0);
    }

    @Test
    public void swipeOpensTheSourcePage() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        // The second story (n1002) has no native story on the server.
        HomeFeed.nextPage(home);

        WebView page = ((CustomWebView) openFullStory(home)).getBinding().webView;
        // The web view loaded the second story's source link.
        assertEquals("https://sportsdaily.example/opener", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void swipeShowsTheNativeStory() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();

        View story = openFullStory(home);
        ErrorScrollBinding text = ((NativeView) story).getBinding().nativeView.getBinding();
        // The wait needs more than one child because the body text is child 1; reading it any
        // earlier could fail.
        HomeFeed.settle(() -> text.containerBottom.getChildCount() > 1);
        assertEquals("City council approves new metro line to the airport", text.subtitleView.getText().toString());
        // The story's paragraphs, as the server has them, in one text below the banner.
        String body = ((TextView) text.containerBottom.getChildAt(1)).getText().toString();
        assertTrue(body, body.contains("Construction is set to begin next spring."));
        assertEquals(View.VISIBLE, text.scrollView.getVisibility());
    }
}
