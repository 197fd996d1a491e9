/*
 * Lets the presenter start card playback in its view; YoutubeNativeView uses the int as a retry
 * budget.
 */
package com.jalritor.app.ui.customView.youtube;

public interface NativeViewContract {
    void playAt(int i, boolean autoPlay);
}
