/*
 * View-side callbacks that the gallery presenter uses to switch one page between its loading
 * indicator and its image.
 */
package com.jalritor.app.ui.customView;

public interface ImageGalleryContract {
    void showLoader();

    void showImage();

}
