/*
 * Callbacks that VideoSharePresenter uses to drive the screen through video conversion and
 * closing.
 */
package com.jalritor.app.ui.activities;

public interface VideoUploadView {
    void showProgress();
    void hideProgress();
    void onVideoReady(String fileName,String videoPath);
    void close();
}
