/*
 * Loads header topics for the saved default language and region into a new adapter, then tells the
 * view whether to show the header. The view must set listener before calling loadTopics, because
 * the adapter takes it at construction. The view must attach adapter only afterwards, because each
 * call replaces it.
 */
package com.jalritor.app.ui.customView.headerTopics;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.data.FeedRepository;
import app.district.list.HeaderTopicsAdapter;
import app.feed.model.CountryCode;
import app.feed.model.Language;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

import java.util.ArrayList;

public class HeaderTopicsPresenter extends FrameViewModel<HeaderTopicsMvpView> {

	AppPreferences settings;
	FeedRepository topicsRepository;

	public boolean hasMore = false;


	HeaderTopicsView.TopicSelectListener listener;
	HeaderTopicsAdapter adapter;

	public HeaderTopicsPresenter(HeaderTopicsMvpView mvpView, Context context) {
		super(mvpView, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	public void loadTopics() {

		adapter = new HeaderTopicsAdapter(listener);

		Language language = settings.getDefaultLanguage();
		CountryCode region = settings.getDefaultRegion();
		// The config flag is the starting value; a null or empty result clears it, so the header
		// shows only when it is enabled and topics arrived.
		hasMore = settings.isConfigHeaderEnabled(language);

		// Fetched on the io scheduler and handled on the main thread. An error becomes an empty
		// list after doOnNext, so nothing is thrown and visibility keeps its last value.
		topicsRepository.loadCachedAndRemoteItems(language, region).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(topics -> {
			if (topics != null && !topics.isEmpty()) {
				adapter.items = topics;
				adapter.notifyDataSetChanged();
			} else {
				hasMore = false;
			}
			model.setLoadingVisible(hasMore);
		}).onErrorReturnItem(new ArrayList<>()).subscribe();
	}
}
