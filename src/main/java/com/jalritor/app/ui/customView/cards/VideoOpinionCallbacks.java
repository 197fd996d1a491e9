/*
 * Adds the sharing, mute and volume-animation calls that VideoOpinionViewModel makes on its card.
 */
package com.jalritor.app.ui.customView.cards;

public interface VideoOpinionCallbacks extends CardCallbacks {

    void shareText(String shareMessage);

    void setMuted(boolean isMuted);

    void animateVolume();
}
