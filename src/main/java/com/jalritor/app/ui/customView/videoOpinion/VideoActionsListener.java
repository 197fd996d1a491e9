/*
 * Callbacks fired on close, on video end and on video start.
 */
package com.jalritor.app.ui.customView.videoOpinion;

public interface VideoActionsListener {
    void onDismiss();

    void onSwipe();

    void onPause2();
}
