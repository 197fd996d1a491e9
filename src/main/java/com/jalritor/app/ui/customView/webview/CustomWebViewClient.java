/*
 * Web client for CustomWebView that times each page load for analytics and keeps the title and
 * close hint in step with navigation. It routes every link tap through the owning view instead of
 * letting the WebView navigate on its own.
 */
package com.jalritor.app.ui.customView.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.IntentHelper;
import com.jalritor.app.utils.ObjectUtils;

class CustomWebViewClient extends WebViewClient {

    final CustomWebView webView;

    CustomWebViewClient(final CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Reports only when a start was recorded and then zeroes it, so repeated finishes send one
        // timing. Example: a start at 1000 ms and a finish at 3500 ms reports 2.5 seconds.
        if (webView.loadStartTime > 0) {
            webView.viewModel.tracker.trackWebviewPageLoaded(webView.hashId, url, (double) ((System.currentTimeMillis() - webView.loadStartTime) / 1000.0d));
            webView.loadStartTime = 0l;
        }
        if ("about:blank".equals(url)) {
            webView.resetScale();
        }
        webView.updateTitle(ObjectUtils.nullToEmpty(view.getUrl()));
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.showCloseHint();
        super.onPageStarted(view, url, favicon);
        webView.loadStartTime = System.currentTimeMillis();
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every certificate error cancels the load.
        handler.cancel();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                if (ObjectUtils.isUrl(url)) {
                    webView.loadLink(url);
                } else if (webView.viewModel.settings.isConfigEnableExternalLinks()){
                    IntentHelper.openIntentUrl(view.getContext(), url);
                }

            }
        } catch (Exception e) {
            CrashLogger.logErrorException("CustomWebView", "caught exception in shouldOverrideUrlLoading", e);
        }
        // Always true, so the WebView never loads the URL itself. Web URLs go through loadLink,
        // other schemes open as intents only when the config allows, and empty ones are dropped.
        return true;
    }
}
