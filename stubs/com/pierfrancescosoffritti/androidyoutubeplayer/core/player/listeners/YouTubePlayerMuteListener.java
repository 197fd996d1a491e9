// Stand-in for a listener the served android-youtube-player (core 11.1.0) lacks: the mute listener of the player build the app was written against.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

/**
 * Told when the player's mute control is switched. No served version of the library has this
 * interface, nor a YouTubePlayerView method that registers it.
 */
public interface YouTubePlayerMuteListener {

    /** The player was muted. */
    void onYouTubePlayerMuted();

    /** The player was unmuted. */
    void onYouTubePlayerUnmuted();
}
