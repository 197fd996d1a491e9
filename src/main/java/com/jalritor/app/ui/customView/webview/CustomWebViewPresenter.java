/*
 * View model for the custom web view. It gets analytics and preferences injected from the app
 * component and relays close and refresh requests, closing through an optional listener and
 * reloading through the WebViewContract held as model.
 */
package com.jalritor.app.ui.customView.webview;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.customView.CloseablePresenter;

import javax.inject.Inject;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;
import app.ui.base.RelativeViewModel;

public class CustomWebViewPresenter extends RelativeViewModel<WebViewContract> {

    @Inject
    AnalyticsManager tracker;
    @Inject
    AppPreferences settings;
    /**
     * Optional; while it is null, dismiss and closeWindow do nothing.
     */
    CloseablePresenter.CloseListener closeListener;

    public CustomWebViewPresenter(WebViewContract view, Context context) {
        super(view, context);
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    void closeWindow() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    public void dismiss() {
        closeWindow();
    }



    public boolean isReady() {
        return true;
    }

    /**
     * Reload is delegated to the contract held as model.
     */
    public void refresh() {
        model.reload();
    }
}
