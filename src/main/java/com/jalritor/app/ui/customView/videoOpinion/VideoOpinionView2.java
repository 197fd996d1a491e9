/*
 * Operations the video opinion presenter calls back on its view.
 */
package com.jalritor.app.ui.customView.videoOpinion;

public interface VideoOpinionView2 {
    void notifyVideoEvent();

    void setMuted(boolean mute, boolean notify);

    void hideOverlay();
}
