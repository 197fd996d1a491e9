/*
 * Forwards a gallery page's tap, next and previous events to the callback and listener stored by
 * ImageGalleryItemView.bind. Before bind, or when either is null, the matching call does nothing.
 */
package com.jalritor.app.ui.customView.imageGallery;

import android.content.Context;

import app.ui.action.DelayedAction;
import app.ui.base.FrameViewModel;

public class ImageGalleryItemPresenter extends FrameViewModel<ImageGalleryItemMvpView> {

	GalleryPageListener listener;
	DelayedAction callback;

	public ImageGalleryItemPresenter(ImageGalleryItemMvpView view, Context context) {
		super(view, context);
	}

	public void notifyTap() {
		if (callback != null) {
			callback.run();
		}
	}

	public void notifyNext() {
		if (listener != null) {
			listener.onNext();
		}
	}

	public void notifyPrevious() {
		if (listener != null) {
			listener.onPrevious();
		}
	}
}
