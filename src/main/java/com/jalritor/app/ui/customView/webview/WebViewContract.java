/*
 * Single callback a web view presenter uses to ask its view to reload.
 */
package com.jalritor.app.ui.customView.webview;

public interface WebViewContract {
    void reload();
}
