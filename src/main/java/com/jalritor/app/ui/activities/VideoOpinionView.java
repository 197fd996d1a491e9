/*
 * View callbacks for the like state, count refresh and opinions list.
 */
package com.jalritor.app.ui.activities;

public interface VideoOpinionView {
    void setLiked(boolean liked);

    void refreshCounts();

    void showOpinions();
}
