/*
 * Chrome client for the in-app web view. It sends new-window requests to an outside intent, drives
 * the host CustomWebView's scale from load progress, and shows the page host as the title. The
 * host view passed at construction is shared, and the video-related arguments go straight to
 * VideoChromeClient.
 */
package com.jalritor.app.ui.customView.webview;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;

class CustomWebChromeClient extends VideoChromeClient {

    final CustomWebView webView;

    CustomWebChromeClient(CustomWebView webView1, View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView videoEnabledWebView) {
        super(activityNonVideoView, activityVideoView, loadingView, videoEnabledWebView);
        this.webView = webView1;
    }

    @Override
    public boolean onCreateWindow(final WebView view, final boolean dialog, final boolean userGesture, final Message resultMsg) {

        try {
            // The hit-test extra holds the link or image URL under the touch; when it is empty,
            // nothing is opened.
            final WebView.HitTestResult result = view.getHitTestResult();
            String data = (result == null) ? null : result.getExtra();
            if (!TextUtils.isEmpty(data)) {
                IntentHelper.openIntentUrl(view.getContext(), data);
            }
        } catch (Exception e) {
            CrashLogger.logErrorException("CustomWebView", "caught exception in onCreateWindow", e);
        }
        // Returning false tells WebView that no new window was created, so resultMsg is never
        // sent.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        final String url = view.getUrl();
        if ("about:blank".equals(url)) {
            return;
        }
        // Scale tracks progress: 40 becomes setScale(0.4F), and at 100 the scale is reset.
        if (progress < 100) {
            webView.setScale(progress / 100.0F);

        } else if (progress == 100) {
            webView.resetScale();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // The page's own title is ignored, and the host of the current URL is shown instead.
        String finalTitle = ObjectUtils.getHost(view.getUrl());
        webView.updateTitle(finalTitle);
    }
}
