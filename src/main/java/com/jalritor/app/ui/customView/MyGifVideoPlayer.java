/*
 * Plays a video from viewModel.title on a TextureView, with viewModel.subtitle shown as a cover
 * image over it. setupSurface starts the path: once the surface exists, onSurfaceTextureAvailable
 * creates or reuses the VideoPlayer. It starts a player that is already prepared at once, and
 * otherwise prepares it asynchronously so that onPrepared calls startPlayback. startPlayback posts
 * the progress runnable, applies the mute setting and fades the cover out, while pausePlayback
 * removes the runnable and brings the cover back. releasePlayer detaches the surface and drops the
 * player, so the next setupSurface builds a fresh one.
 */
package com.jalritor.app.ui.customView;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.crashlytics.android.Crashlytics;
import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;

import app.databinding2.VideoPlayerBinding;
import app.ui.base.BindingFrameLayout;

import java.io.IOException;

public class MyGifVideoPlayer extends BindingFrameLayout<VideoPlayerBinding, SettingItemPresenter> implements StateChangeListener, TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Posted in startPlayback and removed again in pausePlayback.
     */
    Runnable progressUpdater = new VideoProgressRunnable(this);
    /**
     * Created lazily in onSurfaceTextureAvailable and set back to null by releasePlayer.
     */
    VideoPlayer mediaPlayer;

    public MyGifVideoPlayer(Context context) {
        super(context);
    }

    public MyGifVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGifVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGifVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void afterInit() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.video_player_layer;
    }

    private void startPlayback() {
        // Does nothing without a player or while the item isn't selected, and the cover then stays
        // visible.
        if (mediaPlayer != null && viewModel.isSelected()) {
            if (restartFromBeginning) {
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.start();
            binding.progressBar.setMax(mediaPlayer.getDuration());
            post(progressUpdater);
            // Applies the stored mute preference as soon as sound can play.
            onStateChanged(viewModel.settings.isMuteVideoPreference());

            // Animate the video thumbnail out
            binding.imageOverlay.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .setListener(new VideoHideAnimatorListener(this));
        }
    }

    public void initBinding() {
        // Acts only when a surface texture exists: on Lollipop and later the texture is released,
        // and the listener is removed so no more surface callbacks reach this view.
        if (binding.textureView != null) {
            if (binding.textureView.getSurfaceTexture() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    binding.textureView.getSurfaceTexture().release();
                binding.textureView.setSurfaceTextureListener(null);
            }
        }
    }

    public void showCover() {
        binding.imageOverlay.setVisibility(View.VISIBLE);
        binding.imageOverlay.setAlpha(1f);
        binding.imageOverlay.setDisplayType(1);
        // The cover loads only for a non-empty subtitle; otherwise the overlay keeps whatever
        // image it already shows.
        if (!TextUtils.isEmpty(viewModel.subtitle)) {
            GlideHelper.with(getContext()).load(viewModel.subtitle).into(binding.imageOverlay);
        }

    }

    public boolean hasVideoUrl() {
        return viewModel.title != null && !viewModel.title.isEmpty();
    }

    public void releasePlayer() {
        // The surface is detached first, and the listeners are cleared before release so no
        // callback reaches a released player.
        initBinding();
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setOnInfoListener(null);
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void pausePlayback() {
        try {
            // Every condition must hold, so an unprepared or already paused player is left alone;
            // any exception is only printed.
            if (mediaPlayer != null && binding.textureView != null && mediaPlayer.isPrepared() && mediaPlayer.isPlaying()) {
                removeCallbacks(progressUpdater);
                mediaPlayer.pause();
                binding.imageOverlay.setAlpha(1f);
                binding.imageOverlay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resetProgress() {
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(0);
    }

    /**
     * Read by startPlayback: true seeks to 0 before starting, and false resumes from the current
     * position. It defaults to true and is overwritten by each setupSurface call.
     */
    private boolean restartFromBeginning = true;

    public void setupSurface(final boolean restart) {
        if (binding.textureView == null) return;
        restartFromBeginning = restart;
        // If the texture is already usable, the callback runs directly with this view's size;
        // otherwise playback waits until TextureView calls back through the listener.
        if (binding.textureView.getSurfaceTexture() != null && binding.textureView.isAvailable()) {
            onSurfaceTextureAvailable(binding.textureView.getSurfaceTexture(), getWidth(), getHeight());
        } else {
            binding.textureView.setSurfaceTextureListener(this);
        }
    }

    // Media player listeners
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Reports the end of the video to the dialog held by the view model, if there is one.
        if (viewModel.dialog != null) {
            viewModel.dialog.onComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(MyGifVideoPlayer.class.getSimpleName(), "Error Preparing Video");
        // Only logs the error; returning false reports it to MediaPlayer as not handled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        startPlayback();
    }

    // TextureView listeners
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // With no URL or no selection nothing happens, and a later setupSurface call has to try
        // again.
        if (hasVideoUrl() && viewModel.isSelected()) {
            String url = viewModel.title;
            Surface s = new Surface(surface);
            if (mediaPlayer == null) {
                mediaPlayer = new VideoPlayer();
            }
            mediaPlayer.setSurface(s);
            // A prepared player just gets the new surface and starts. Otherwise a player that
            // isn't idle is reset, so setDataSource is allowed again.
            if (mediaPlayer.isPrepared()) {
                startPlayback();
            } else {
                if (mediaPlayer.getState() != VideoPlayer.STATE_IDLE) {
                    mediaPlayer.reset();
                }
                try {
                    mediaPlayer.setDataSource(getContext(), Uri.parse(url));
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setOnVideoSizeChangedListener(this);
                    // The video loops when viewModel.disabled is true.
                    mediaPlayer.setLooping(viewModel.disabled);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // This call is asynchronous, and playback continues in onPrepared. An
                    // IOException from setDataSource is printed and the player stays unprepared.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            // The texture is released here on Lollipop and later. Returning false tells
            // TextureView not to release it itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                surface.release();
            if (mediaPlayer != null) {
                pausePlayback();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Passes the video size, the view size and viewModel.visible so the texture view can fit
        // the video.
        binding.textureView.setVideoDimensions(width, height, getWidth(), getHeight(), viewModel.visible);
    }

    @Override
    public void onStateChanged(boolean state) {
        if (mediaPlayer != null) {
            // Volume is full when state is false or the item is hidden. Only state true with
            // hidden false mutes, and startPlayback passes the mute preference as state.
            if (!state || viewModel.hidden) {
                mediaPlayer.setVolume(1f, 1f);
            } else {
                mediaPlayer.setVolume(0f, 0f);
            }
        }
    }

    @Override
    public SettingItemPresenter createViewModel() {
        return new SettingItemPresenter(this, getContext());
    }
}
