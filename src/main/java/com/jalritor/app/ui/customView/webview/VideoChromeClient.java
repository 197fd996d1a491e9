package com.jalritor.app.ui.customView.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Chrome client that shows a page's fullscreen video: the video view is put into
 * activityVideoView and activityNonVideoView is hidden until the page leaves fullscreen. The
 * fullscreen listener hears every change.
 */
public class VideoChromeClient extends WebChromeClient {

    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;

    private boolean fullscreenShowing;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private int videoContainerVisibility;
    private FullscreenListener fullscreenListener;

    /**
     * webView is the page's view; the client needs nothing from it beyond being set on it.
     */
    public VideoChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    public boolean isFullscreenShowing() {
        return fullscreenShowing;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        fullscreenShowing = true;
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoContainerVisibility = activityVideoView.getVisibility();
        activityVideoView.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (!fullscreenShowing) {
            return;
        }
        activityVideoView.removeView(videoView);
        activityVideoView.setVisibility(videoContainerVisibility);
        activityNonVideoView.setVisibility(View.VISIBLE);
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        fullscreenShowing = false;
        videoView = null;
        videoViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(false);
        }
    }

    /**
     * The given loading view, if any, is shown while a video loads.
     */
    @Override
    public View getVideoLoadingProgressView() {
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}
