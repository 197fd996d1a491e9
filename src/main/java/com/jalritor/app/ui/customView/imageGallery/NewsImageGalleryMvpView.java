/*
 * Empty view contract for the image gallery presenter.
 */
package com.jalritor.app.ui.customView.imageGallery;

public interface NewsImageGalleryMvpView {

}
