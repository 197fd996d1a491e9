/*
 * Checks how a story's source page hands links to the app. HomeFeed moves to the second story and
 * opens its full story. A link passed to that page's WebViewClient starts WebViewActivity, whose
 * popup menu copies the link and opens it in a browser. HomeActivity.openLink is checked to start
 * the same activity with the URL as an extra.
 */
package com.jalritor.app.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalritor.app.ui.customView.FullStoryView;
import com.jalritor.app.ui.customView.webview.CustomWebView;

import app.ServerTestCase;
import app.databinding2.WebViewActivityBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A link tapped in a story's source page opens the in-app web view when the story asks for it
 * ("webview_link_handler": "activity"); its menu copies the link and opens it in a browser.
 */
public class WebViewActivityTest extends ServerTestCase {

    /**
     * One URL serves as the tapped link and as the expected value for the load, the clipboard, the
     * browser intent and the extra.
     */
    private static final String LINK = "https://sportsdaily.example/scorecard";

    @Test
    public void storyLinkOpensInTheWebViewWhoseMenuCopiesAndOpensIt() {
        HomeActivity home = HomeFeed.startAndSkipOnboarding();
        HomeFeed.nextPage(home);
        HomeFeed.swipeLeft(home.binding.scrollPager);
        FullStoryView story = home.binding.toolbarBinding.fullStoryView;
        // The source page's view is added to the frame asynchronously, so it is waited for before
        // its first child is cast.
        HomeFeed.settle(() -> story.getBinding().frameContainer.getChildCount() > 0);
        WebView source = ((CustomWebView) story.getBinding().frameContainer.getChildAt(0)).getBinding().webView;

        // Pages don't run here: the tap reaches the app as the web view would hand it on.
        shadowOf(source).getWebViewClient().shouldOverrideUrlLoading(source, LINK);
        // The client started WebViewActivity on the home activity; its intent is popped here and
        // reused to build that activity.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebViewActivityBinding page = web.binding.webView.getBinding();
        // The activity loads the URL taken from its intent, and getLastLoadedUrl records that
        // load.
        assertEquals(LINK, shadowOf(page.webView).getLastLoadedUrl());

        menuItem(page, "Copy link");
        ClipboardManager clipboard = web.getSystemService(ClipboardManager.class);
        // The copied link is read back from the clipboard's primary clip, first item.
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        menuItem(page, "Open in browser");
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(LINK), browser.getData());

        // The live score bar and the sponsored footer hand their links to the home screen, which
        // opens them in the same web view.
        home.openLink(LINK, null, true, null, "n1002");
        // The link reaches WebViewActivity as its PARAM_URL extra.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(LINK, link.getStringExtra("PARAM_URL"));
    }

    /**
     * Opens the menu from its toolbar button and taps the row with the label.
     */
    private static void menuItem(WebViewActivityBinding page, String label) {
        // Clicking closeIcon opens the popup. Settling lets it show before the latest popup window
        // is read from the application's shadow.
        page.closeIcon.performClick();
        HomeFeed.settle(() -> true);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = (ListView) menu.getContentView();
        // The scan starts at row 1, so row 0 is never matched. Every row with the label is
        // clicked, with its index passed as both position and id.
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (label.equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.performItemClick(rows.getChildAt(i), i, i);
        }
        // Settling runs the chosen action before the caller asserts on it.
        HomeFeed.settle(() -> true);
    }
}
