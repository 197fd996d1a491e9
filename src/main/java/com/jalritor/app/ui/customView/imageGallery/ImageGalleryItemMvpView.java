/*
 * Empty view contract for the single gallery page presenter.
 */
package com.jalritor.app.ui.customView.imageGallery;

public interface ImageGalleryItemMvpView {
}
