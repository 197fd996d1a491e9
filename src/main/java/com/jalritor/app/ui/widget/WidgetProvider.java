/*
 * Routes widget broadcasts and binds the widget's root views. onReceive handles refresh, row taps,
 * load-more, reload and empty-view taps, then re-binds every instance through onUpdate. onUpdate
 * and refreshWidgets point the stack view at WidgetService and wire each button to a broadcast
 * back to this provider. Page changes go out as broadcasts that PageChangeReceiver picks up inside
 * the matching NewsWidgetFactory.
 */
package com.jalritor.app.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.activities.HomeActivity;

import app.analytics.AnalyticsManager;
import app.prefs.AppPreferences;

import javax.inject.Inject;

/**
 * WidgetProvider transmits broadcast actions, and controls the widget updates
 */
public class WidgetProvider extends AppWidgetProvider {

    @Inject
    AppPreferences prefs;
    @Inject
    AnalyticsManager loader;


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // Perform any action when one or more AppWidget instances have been deleted
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        // Perform any action when the last AppWidget instance for this provider is deleted
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        // Perform any action when the first AppWidget for this provider is created
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are filled on every broadcast, before prefs or loader is touched below.
        InShortsApp.getInstance().getAppComponent().inject(this);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());

        // All live instances of this provider; every one is re-bound at the end of onReceive.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), WidgetProvider.class));

        // Handle clicks and broadcast actions
        if ("com.jalritor.app.widget.REFRESH_CLICKED".equals(intent.getAction())) {
            long lastClicked = prefs.getLastWidgetRefreshClicked();
            Long now = System.currentTimeMillis();
            // Refresh taps are debounced to one every 3000 ms. A last click at 10000 and now at
            // 12500 gives 2500, so the tap is dropped, and the early return also skips the final
            // onUpdate.
            if ((now - lastClicked) < 3000L ) {
                return;
            }
            // The time is stored before refreshing, so taps that arrive during the refresh fall
            // inside the window.
            prefs.setLastWidgetRefreshClickedNow();
            refreshWidgets(context, appWidgetManager, appWidgetIds);
            try {
                // A tracking failure is swallowed so it cannot stop the widget from handling the
                // action.
                loader.trackWidgetRefreshClicked();
            } catch (Exception e) {}
        } else if ("com.jalritor.app.widget.NEWS_CLICKED".equals(intent.getAction())) {
            Intent redirectActivityIntent = new Intent(context, HomeActivity.class);
            redirectActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The extras come from the tapped row's fill-in intent: hash id, title, tenant and
            // entry markers.
            redirectActivityIntent.putExtras(intent.getExtras());
            // The intent's own URI becomes its data, so intents that differ only in extras do not
            // compare as equal.
            redirectActivityIntent.setData(Uri.parse(redirectActivityIntent.toUri(Intent.URI_INTENT_SCHEME)));
            context.startActivity(redirectActivityIntent);
        } else if ("com.jalritor.app.widget.LOAD_MORE".equals(intent.getAction())) {
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            // This is the page the row was showing; sendLoadMore broadcasts the next one.
            int page = intent.getIntExtra("EXTRA_PAGE", 0);
            this.sendLoadMore(context, appWidgetId, page);
            try {
                loader.trackWidgetLoadMore(page);
            } catch (Exception e) {}
        } else if ("com.jalritor.app.widget.RELOAD_WIDGET".equals(intent.getAction())) {
            // Re-binds every instance, which makes each factory fetch again.
            this.onUpdate(context, appWidgetManager, appWidgetIds);
            try {
                loader.trackEmptyWidgetReloadClicked();
            } catch (Exception e) {}
        } else if ("com.jalritor.app.widget.EMPTY_CLICKED".equals(intent.getAction())) {
            Intent redirectActivityIntent = new Intent(context, HomeActivity.class).setAction("com.jalritor.app.widget.EMPTY_CLICKED");
            redirectActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(redirectActivityIntent);
        }

        // refresh widgets if needed
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            this.onUpdate(context, appWidgetManager, appWidgetIds);
        }
        // Lets the base class dispatch standard widget broadcasts, such as updates and deletions,
        // to the callbacks above.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each instance gets its own root views, adapter intent and click intents keyed by its id.
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            RemoteViews remoteRootViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            Intent newsWidgetService = new Intent(context, WidgetService.class);
            newsWidgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Intent comparison ignores extras, so this data URI keeps each widget's service
            // intent distinct and gives each widget its own factory.
            newsWidgetService.setData(Uri.parse(newsWidgetService.toUri(Intent.URI_INTENT_SCHEME)));
            remoteRootViews.setRemoteAdapter(R.id.stackWidgetView, newsWidgetService);
            remoteRootViews.setEmptyView(R.id.stackWidgetView, R.id.stackWidgetEmptyView);

            Intent refreshIntent = new Intent(context, WidgetProvider.class)
              .setAction("com.jalritor.app.widget.RELOAD_WIDGET");
            remoteRootViews.setOnClickPendingIntent(R.id.widget_empty_refresh,
              PendingIntent.getBroadcast(context, 0, refreshIntent, 0));

            Intent notLoggedIntent = new Intent(context, WidgetProvider.class).setAction("com.jalritor.app.widget.EMPTY_CLICKED");
            remoteRootViews.setOnClickPendingIntent(R.id.stackWidgetEmptyView,
              PendingIntent.getBroadcast(context, 0, notLoggedIntent, 0));

            // This template has no action; a row's fill-in intent supplies NEWS_CLICKED or
            // LOAD_MORE plus extras, and the merged broadcast comes back here.
            Intent newIntent = new Intent(context, WidgetProvider.class);
            remoteRootViews.setPendingIntentTemplate(R.id.stackWidgetView,
              PendingIntent.getBroadcast(context, 0, newIntent, 0));

            Intent refreshClickedIntent = new Intent(context, WidgetProvider.class).setAction("com.jalritor.app.widget.REFRESH_CLICKED");
            refreshClickedIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            remoteRootViews.setOnClickPendingIntent(R.id.widget_refresh_button,
              PendingIntent.getBroadcast(context, 0, refreshClickedIntent, 0));

            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteRootViews);

            // Notifying the stack view makes the host call onDataSetChanged on the widgets'
            // factories.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.stackWidgetView);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Repeats onUpdate's binding for each widget, then jumps the stack back to its first card and
     * broadcasts REFRESH_CLICKED at page 0 so the matching factory resets its page.
     */
    public void refreshWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            RemoteViews remoteRootViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            Intent newsWidgetService = new Intent(context, WidgetService.class);
            newsWidgetService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            newsWidgetService.setData(Uri.parse(newsWidgetService.toUri(Intent.URI_INTENT_SCHEME)));
            remoteRootViews.setRemoteAdapter(R.id.stackWidgetView, newsWidgetService);
            remoteRootViews.setEmptyView(R.id.stackWidgetView, R.id.stackWidgetEmptyView);

            Intent refreshIntent = new Intent(context, WidgetProvider.class)
              .setAction("com.jalritor.app.widget.RELOAD_WIDGET");
            remoteRootViews.setOnClickPendingIntent(R.id.widget_empty_refresh,
              PendingIntent.getBroadcast(context, 0, refreshIntent, 0));

            Intent notLoggedIntent = new Intent(context, WidgetProvider.class).setAction("com.jalritor.app.widget.EMPTY_CLICKED");
            remoteRootViews.setOnClickPendingIntent(R.id.stackWidgetEmptyView,
              PendingIntent.getBroadcast(context, 0, notLoggedIntent, 0));

            Intent newIntent = new Intent(context, WidgetProvider.class);
            remoteRootViews.setPendingIntentTemplate(R.id.stackWidgetView,
              PendingIntent.getBroadcast(context, 0, newIntent, 0));

            Intent refreshClickedIntent = new Intent(context, WidgetProvider.class).setAction("com.jalritor.app.widget.REFRESH_CLICKED");
            refreshClickedIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            remoteRootViews.setOnClickPendingIntent(R.id.widget_refresh_button,
              PendingIntent.getBroadcast(context, 0, refreshClickedIntent, 0));

            remoteRootViews.setDisplayedChild(R.id.stackWidgetView, 0);

            appWidgetManager.updateAppWidget(appWidgetId, remoteRootViews);
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.stackWidgetView);

            // Sending refresh clicked to notify the listeners
            Intent refreshClickedActivityIntent = new Intent("com.jalritor.app.widget.REFRESH_CLICKED");
            refreshClickedActivityIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // Page 0 must be present: PageChangeReceiver ignores a missing or negative page, and 0
            // sends the factory back to its first batch.
            refreshClickedActivityIntent.putExtra("EXTRA_PAGE", 0);
            context.sendBroadcast(refreshClickedActivityIntent);
        }
    }

    /**
     * Announces the next page for one widget. Page 2 goes out as 3, and the factory then passes 3
     * * 10 + 25 = 55 to the loader.
     */
    public void sendLoadMore(Context context, int appWidgetId, int page) {
        Intent notifyPageChange = new Intent("com.jalritor.app.widget.LOAD_MORE");
        notifyPageChange.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        notifyPageChange.putExtra("EXTRA_PAGE", page + 1);
        context.sendBroadcast(notifyPageChange);
    }

}
