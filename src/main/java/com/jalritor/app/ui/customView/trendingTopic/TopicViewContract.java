/*
 * Callbacks the presenter uses to make its view redraw after a flag changes.
 */
package com.jalritor.app.ui.customView.trendingTopic;

public interface TopicViewContract {
    void updateBackground();
    void updateTextColors();
}
