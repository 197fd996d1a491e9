/*
 * Static setters that assign WidgetService's three package-private injected fields. Each must run
 * before onGetViewFactory, because the factory receives whatever the fields hold at that moment.
 */
package com.jalritor.app.ui.widget;

import com.jalritor.app.utils.ImageUrlBuilder;

import app.data.NewsFeedLoader;
import app.prefs.AppPreferences;

public final class WidgetServiceInjector {

    public static void injectRepository
            (WidgetService instance, NewsFeedLoader newsRepository) {
        instance.newsRepository = newsRepository;
    }

    public static void injectPrefs
            (WidgetService instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectUrlBuilder
            (WidgetService instance, ImageUrlBuilder urlBuilder) {
        instance.urlBuilder = urlBuilder;
    }
}
