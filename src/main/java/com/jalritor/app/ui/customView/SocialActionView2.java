/*
 * View contract for the social action panel: close it, refresh it, or show the card for a status
 * level.
 */
package com.jalritor.app.ui.customView;

import app.feed.model.StatusLevel;

public interface SocialActionView2 {
    void close();

    void refresh();

    void showCard(StatusLevel status, boolean animate);
}
