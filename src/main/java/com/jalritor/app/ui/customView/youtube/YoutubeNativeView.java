/*
 * Card view that swaps between a thumbnail container and a frame hosting the shared YouTube
 * player. checkNetworkAndPlay or showCard leads to playAt, which waits for the player to
 * initialize, moves it into the frame, hooks up a NativeCardListener and cues the saved video at
 * the saved position. close and showThumbnail reverse this, pausing the player and saving its
 * position. State lives in the presenter, where isVideoShown and isPending keep these steps from
 * repeating.
 */
package com.jalritor.app.ui.customView.youtube;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalritor.app.R;
import com.jalritor.app.utils.NetworkUtils;
import com.jalritor.app.utils.VideoUtils;

import app.databinding2.VideoBinding;
import app.ui.base.BindingFrameLayout;

public class YoutubeNativeView extends BindingFrameLayout<VideoBinding, YoutubeNativePresenter> implements NativeViewContract {

    public YoutubeNativeView(Context context) {
        super(context);
    }

    public YoutubeNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoutubeNativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YoutubeNativeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void afterInit() {
        viewModel.isVideoShown = false;
    }

    private void showVideo() {
        // Without a video item nothing changes, so isVideoShown stays as it was.
        if (viewModel.historyDao == null) return;
        String videoId = VideoUtils.extractVideoId(viewModel.historyDao.getVideoUrl());
        binding.videoContainer.setVisibility(GONE);
        binding.videoFrame.setVisibility(VISIBLE);
        if (viewModel.player != null) {
            viewModel.player.cueVideo(videoId, viewModel.seekMillis);
        }
        viewModel.isVideoShown = true;
    }

    public void initBinding() {
        viewModel.isPending = false;
    }

    public void checkNetworkAndPlay() {
        final boolean autoPlay;
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(getContext());
        boolean isConnected = NetworkUtils.isConnected(info);
        boolean isWifi = NetworkUtils.isWifi(info);
        // Autoplay needs a connection and the settings' consent for the current network type, and
        // below it also needs Lollipop or later.
        autoPlay = isConnected && viewModel.settings.shouldAutoPlayVideo(isWifi);
        if (autoPlay && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPlayback(false);
        }
    }

    public void startPlayback(final boolean autoPlay) {
        // isPending stays set after the attempt, so further calls do nothing until initBinding
        // clears it.
        if (viewModel.player != null && !viewModel.isPending) {
            viewModel.isPending = true;
            playAt(10, autoPlay);
        }
    }

    @Override
    public void playAt(final int retry, final boolean autoPlay) {
        // Retry trace: playAt(10) on an uninitialized player posts playAt(9) 50 ms later, and so
        // on down to playAt(0), about half a second in all, which falls to the else branch.
        if (!viewModel.isVideoShown && retry > 0) {
            // The stored flag is the negation of the argument, and it is what NativeCardListener
            // reports as autoPlay.
            viewModel.autoPlay = !autoPlay;
            if (viewModel.player.getViewModel().isInitialized()) {
                binding.videoContainer.setVisibility(GONE);
                binding.videoFrame.setVisibility(VISIBLE);
                viewModel.player.getViewModel().setNativeListener(new NativeCardListener(this));
                if (viewModel.player != null) {
                    attachToContainer(viewModel.player);
                }
                showVideo();
                viewModel.isVideoShown = true;
            } else {
                viewModel.isVideoShown = false;
                new Handler().postDelayed(() -> playAt(retry - 1, autoPlay), 50);
            }
        } else {
            // Reached when the video is already shown or the retries are used up; the callback
            // runs only for autoplay requests.
            if (autoPlay && viewModel.callback != null) {
                viewModel.callback.call();
            }
        }
    }

    private void attachToContainer(View view) {
        // A View may have only one parent, so the player is removed from any other container
        // before being added; if it already sits in videoFrame, it stays put.
        if (view.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup == binding.videoFrame) {
                return;
            }
            viewGroup.removeView(view);
        }
        binding.videoFrame.addView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.youtube_native_view;
    }

    @Override
    public YoutubeNativePresenter createViewModel() {
        return new YoutubeNativePresenter(this, getContext());
    }

    public void close(boolean isUser) {
        if (isUser) {
            // Only user-driven closes report the watched span, using the live duration and
            // position from the player.
            viewModel.tracker.trackVideoEnded(viewModel.getDurationMillis(), viewModel.getSeekMillis());
        }
        showThumbnail();
    }

    public void showThumbnail() {
        // Guards against pausing and overwriting the saved position when no video is shown.
        if (!viewModel.isVideoShown) return;
        binding.videoContainer.setVisibility(VISIBLE);
        binding.videoFrame.setVisibility(GONE);
        if (viewModel.player != null) {
            viewModel.seekMillis = viewModel.player.pauseAndGetSeekMillis();
        }
        viewModel.isVideoShown = false;
    }

    public interface ShownListener {
        void onShown();
    }

    public interface CardEventListener {

        void onShowing(int playItemIndex);

        void onDismissed();

        void onClick();
    }
}
