/*
 * Copies the media player's current position into the player's progress bar, and reposts the
 * player's progressUpdater while playback continues.
 */
package com.jalritor.app.ui.customView;

class VideoProgressRunnable implements Runnable {
    final MyGifVideoPlayer player;

    VideoProgressRunnable(MyGifVideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public void run() {
        // Returns without rescheduling when there is no player or it is not prepared, which ends
        // the update loop.
        if (player.mediaPlayer == null || !player.mediaPlayer.isPrepared()) {
            return;
        }

        final int currentTime = player.mediaPlayer.getCurrentPosition();
        final int duration = player.mediaPlayer.getDuration();

        // Negative values also end the loop until something posts the updater again.
        if (currentTime < 0 || duration < 0) {
            // Position not available yet
            return;
        }

        player.binding.progressBar.setProgress(currentTime);

        // Update again later
        if (player.mediaPlayer.isPlaying()) {
            // Reposts progressUpdater after 1 ms, so the loop stops on the first run after
            // playback is no longer playing.
            player.postDelayed(player.progressUpdater, 1);
        }
    }
}
