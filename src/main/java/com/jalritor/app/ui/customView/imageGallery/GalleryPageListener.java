/*
 * Requests to move the gallery one page forward or back.
 */
package com.jalritor.app.ui.customView.imageGallery;

public interface GalleryPageListener {

	void onNext();

	void onPrevious();
}
