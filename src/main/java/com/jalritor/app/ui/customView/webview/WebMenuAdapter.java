/*
 * Binds the overflow menu's hooks to a CustomWebView. Navigation goes to the inner WebView,
 * reached through the view's binding cast to WebViewActivityBinding, and dismissal closes the
 * view's popupMenu.
 */
package com.jalritor.app.ui.customView.webview;

import android.content.Context;

import app.databinding2.WebViewActivityBinding;

class WebMenuAdapter extends OverflowMenuAdapter {

    final CustomWebView webView;

    WebMenuAdapter(CustomWebView webView1, Context context) {
        super(context);
        this.webView = webView1;

    }

    @Override
    void goForward() {
        ((WebViewActivityBinding) webView.binding).webView.goForward();
    }

    @Override
    void dismissMenu() {
        webView.popupMenu.dismiss();
    }

    @Override
    boolean canGoForward() {
        // The inner web view is passed to CustomWebView, which decides whether going forward is
        // possible.
        return webView.canGoForward(((WebViewActivityBinding) webView.binding).webView);
    }

    @Override
    void goBack() {
        ((WebViewActivityBinding) webView.binding).webView.goBack();
    }

    @Override
    boolean canGoBack() {
        return webView.canGoBack(((WebViewActivityBinding) webView.binding).webView);
    }
}
