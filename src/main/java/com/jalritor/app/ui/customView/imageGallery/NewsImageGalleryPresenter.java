/*
 * Holds the gallery's injected settings, its adapter and its per-set state, which NewsImageGallery
 * reads and writes directly.
 */
package com.jalritor.app.ui.customView.imageGallery;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;

import app.district.list.ImageGalleryAdapter;
import app.prefs.AppPreferences;
import app.ui.base.FrameViewModel;

public class NewsImageGalleryPresenter extends FrameViewModel {

	AppPreferences settings;


	ImageGalleryAdapter adapter;

	/**
	 * Index of the indicator bar currently drawn active.
	 */
	int selectedIndicator = 0;
	boolean counterShown = false;
	int swipeCount = 0;
	boolean arrowsHidden = false;

	int currentPosition = 0;

	public NewsImageGalleryPresenter(Object mvpView, Context context) {
		super(mvpView, context);
		InShortsApp.getInstance().getAppComponent().inject(this);
	}

	/**
	 * Returns the value last stored by onPageSelected or setCurrentPage.
	 */
	public int getCurrentPosition() {
		return currentPosition;
	}
}
