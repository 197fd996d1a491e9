/*
 * Static helper that writes NewsImageGalleryPresenter's package-private settings field.
 */
package com.jalritor.app.ui.customView.imageGallery;

import app.prefs.AppPreferences;

public final class NewsImageGalleryPresenterMembersInjector {
	public static void injectSettings(NewsImageGalleryPresenter instance, AppPreferences settings) {
		instance.settings = settings;
	}
}
