/*
 * Callbacks from the opinions presenter side back to the view that implements them.
 */
package com.jalritor.app.ui.customView.videoOpinion;

public interface NewsVideoOpinionsContract{

    void onVideoSelected(int position);

    void onHashChanged(String hash);

    void openUserRecord();
}
