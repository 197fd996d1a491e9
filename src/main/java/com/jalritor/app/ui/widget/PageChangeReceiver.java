/*
 * Moves the factory to the page carried by LOAD_MORE and REFRESH_CLICKED broadcasts, then reloads
 * it by calling onDataSetChanged. It acts only when the widget id matches and a page is present.
 */
package com.jalritor.app.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens to page changes from WidgetProvider notifications(such as LOAD_MORE)
 */
class PageChangeReceiver extends BroadcastReceiver {
    private final NewsWidgetFactory factory;

    PageChangeReceiver(NewsWidgetFactory factory) {
        this.factory = factory;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // A missing page defaults to -1, which the check below rejects, so broadcasts without
        // EXTRA_PAGE change nothing.
        int page = intent.getIntExtra("EXTRA_PAGE", -1);
        String action = intent.getAction();
        if (appWidgetId == factory.appWidgetId && page >= 0) {
            factory.page = page;
            factory.onDataSetChanged();
        }
    }
}
