/*
 * Static helpers that write a HeaderTopicsPresenter's package-private settings and repository
 * fields, so this class has to stay in the same package.
 */
package com.jalritor.app.ui.customView.headerTopics;

import app.data.FeedRepository;
import app.prefs.AppPreferences;

public final class HeaderTopicsPresenterMembersInjector {
	public static void injectSettings(HeaderTopicsPresenter instance, AppPreferences settings) {
		instance.settings = settings;
	}

	public static void injectRepository(HeaderTopicsPresenter instance, FeedRepository repository) {
		instance.topicsRepository = repository;
	}
}
