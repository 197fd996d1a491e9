/*
 * Supplies the rows of one widget's collection view. The items list holds news rows plus a
 * trailing load-more row, and WidgetItemsCallback fills it after onDataSetChanged asks the feed
 * loader for articles. getViewAt turns each item into RemoteViews and attaches a fill-in intent
 * with action NEWS_CLICKED or LOAD_MORE, which merges into WidgetProvider's pending-intent
 * template. The page field is shared state: it starts from the launching intent and is changed by
 * PageChangeReceiver, which is registered in onCreate and unregistered in onDestroy.
 */
package com.jalritor.app.ui.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.ui.widget.WidgetItem.ItemType;
import com.jalritor.app.utils.DateUtils;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.TextLayoutUtils;

import app.data.NewsFeedLoader;
import app.feed.model.ArticleInfo;
import app.feed.model.Language;
import app.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.List;

class NewsWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Application context handed over by WidgetService; it builds every RemoteViews and owns the
     * page receiver registration.
     */
    private Context context = null;
    private final AppPreferences prefs;
    private final NewsFeedLoader newsRepository;

    /**
     * Package-private so WidgetItemsCallback can swap in a whole new list; getCount tolerates a
     * null list.
     */
    List<WidgetItem> items = new ArrayList<>();
    private BroadcastReceiver receiver;

    /**
     * PageChangeReceiver compares broadcasts against this id, so a page change for one widget
     * instance leaves the others alone.
     */
    int appWidgetId;


    /**
     * Zero-based page. WidgetProvider's service intent never sets EXTRA_PAGE, so a fresh factory
     * starts at 0.
     */
    int page = 0;
    private final ImageUrlBuilder urlBuilder;

    public NewsWidgetFactory(Context context, Intent intent,
                             AppPreferences prefs,
                             NewsFeedLoader newsRepository,
                             ImageUrlBuilder urlBuilder) {
        this.context = context;
        this.prefs = prefs;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        this.page = intent.getIntExtra("EXTRA_PAGE", 0);
        this.newsRepository = newsRepository;
        this.urlBuilder = urlBuilder;
    }

    /**
     * Clearing the field lets a later registerNewsReceiver call register again instead of being
     * skipped by its null check.
     */
    private void unregisterNewsReceiver() {
        // Unregister page change receiver
        if (null != receiver) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, which shift on every reload; that is why hasStableIds returns
        // false.
        return position;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Shown for out-of-range positions, unrecognised items and any exception thrown while
        // building a real row.
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.widget_item);
        view.setTextViewText(R.id.stackWidgetNewsTitle, "loading");
        view.setImageViewResource(R.id.stackWidgetNewsPicture, R.drawable.placeholder);
        view.setTextViewText(R.id.stackWidgetNewsTitle, Html.fromHtml("Loading..."));
        view.setTextViewText(R.id.stackWidgetNewsTime, "");
        return view;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        try {
            int count = getCount();
            WidgetItem item = null;

            // The bounds check guards against a position taken from an older, longer list before
            // the items were swapped.
            if (position>= 0 && position < count) {
                item = items.get(position);
            }
            if (item == null) {
                return this.getLoadingView();
            } else if (ItemType.LOAD_MORE == item.getType() || (ItemType.NEWS == item.getType() && null != item.getNews())) {
                RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_item);

                if (ItemType.LOAD_MORE == item.getType()) {
                    remoteView.setViewVisibility(R.id.stackWidgetLoadMore, View.VISIBLE);

                    // The load-more row sends the current page, and WidgetProvider.sendLoadMore
                    // adds one before broadcasting it.
                    Bundle extras = new Bundle();
                    extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    extras.putInt("EXTRA_PAGE", page);
                    Intent fillInIntent = new Intent();
                    fillInIntent.putExtras(extras);
                    fillInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fillInIntent.setAction("com.jalritor.app.widget.LOAD_MORE");
                    remoteView.setOnClickFillInIntent(R.id.stackWidgetItem, fillInIntent);
                    return remoteView;
                }

                ArticleInfo news = item.getNews();

                // The source id is preferred and the article id is the fallback when it is empty.
                String id= TextLayoutUtils.firstNonEmpty(news.getSourceId(), news.getId());
                // Integer.MIN_VALUE keeps the image at its original size
                int width = Integer.MIN_VALUE;
                int height = Integer.MIN_VALUE;
                String imageUrl = urlBuilder.getScaledUrl(id,
                        prefs.isPreferenceHdImage());

                imageUrl = urlBuilder.getScaledUrl(imageUrl,
                        prefs.isPreferenceHdImage());
                try {
                    // submit().get() blocks until the bitmap arrives; any failure, including a bad
                    // URL, leaves the placeholder image.
                    Bitmap image = GlideHelper.with(InShortsApp.getInstance()
                            .getApplicationContext())
                            .asBitmap().load(imageUrl)
                            .override(width, height)
                            .submit().get();
                    remoteView.setImageViewBitmap(R.id.stackWidgetNewsPicture, image);
                }catch (Exception e) {
                    remoteView.setImageViewResource(R.id.stackWidgetNewsPicture, R.drawable.placeholder);
                }

                String title = Html.fromHtml(news.entity.getTitle()).toString();
                remoteView.setTextViewText(R.id.stackWidgetNewsTitle, title);

                String dayLabel = DateUtils.formatDayLabelSpaced(news.getTimestamp(),
                        Language.fromCode(news.entity.getTenant()));

                // When the preference is on, the relative-time string replaces the day label built
                // just above.
                dayLabel = prefs.getConfigUseNewTimeStrings() ? DateUtils.formatRelativeSpaced(news.getTimestamp(),
                        Language.fromCode(news.entity.getTenant())) : dayLabel;
                remoteView.setTextViewText(R.id.stackWidgetNewsTime, dayLabel);


                // WidgetProvider copies these extras unchanged into the HomeActivity intent when
                // the row is tapped.
                Bundle extras = new Bundle();
				extras.putString("com.jalritor.app.EXTRA_HASH_ID", news.entity.getHashId());
				extras.putString("com.jalritor.app.EXTRA_TITLE", title);
                extras.putString("com.jalritor.app.EXTRA_TENANT", Language.fromCode(news.entity.getTenant()).getCode());
				extras.putString("entry-from-widget", news.entity.getHashId());
				extras.putString("entry-from", "widget");
                Intent fillInIntent = new Intent();
                fillInIntent.putExtras(extras);
                fillInIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fillInIntent.setAction("com.jalritor.app.widget.NEWS_CLICKED");
                remoteView.setOnClickFillInIntent(R.id.stackWidgetItem, fillInIntent);

                return remoteView;
            }

            return this.getLoadingView();

        } catch (Exception e) {
            return this.getLoadingView();
        }
    }

    @Override
    public int getViewTypeCount() {
        // One type is enough because the load-more row reuses widget_item and only toggles
        // stackWidgetLoadMore visibility.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }



    @Override
    public void onCreate() {
        registerNewsReceiver();
    }

    @Override
    public void onDataSetChanged() {
        // The argument grows by 10 per page: page 0 passes 25, page 1 passes 35, page 3 passes 55.
        newsRepository.fetchMyFeedTop(page * 10 + 25)
                .subscribe(new WidgetItemsCallback(this));
    }

    @Override
    public void onDestroy() {
        unregisterNewsReceiver();
    }

    /**
     * The null check stops a second registration of the same receiver if onCreate runs again
     * before onDestroy.
     */
    private void registerNewsReceiver() {
        if (null == receiver) {
            receiver = new PageChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.jalritor.app.widget.LOAD_MORE");
            filter.addAction("com.jalritor.app.widget.REFRESH_CLICKED");
            context.registerReceiver(receiver, filter);
        }
    }
}
