/*
 * Gives the widget host a NewsWidgetFactory for each intent, passing it the injected prefs, feed
 * loader and URL builder. Injection runs in onCreate, which the service lifecycle calls before
 * onGetViewFactory.
 */
package com.jalritor.app.ui.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.data.NewsFeedLoader;
import app.prefs.AppPreferences;

import javax.inject.Inject;

public class WidgetService extends RemoteViewsService {

    @Inject
    AppPreferences prefs;
    @Inject
    NewsFeedLoader newsRepository;
    @Inject
    ImageUrlBuilder urlBuilder;


    @Override
    public void onCreate() {
        super.onCreate();
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // The intent carries the widget id, and optionally a page, which the factory constructor
        // reads.
        return new NewsWidgetFactory(this.getApplicationContext(), intent, prefs, newsRepository, urlBuilder);
    }
}
