/*
 * Binds a card's YouTube view. bindVideo wires the article-open callback and this shown listener,
 * sets the hash id, and marks the helper loaded when the feed entity has a video. When the video
 * is not yet shown and a player exists, it loads the thumbnail and cues the video at 0. The loaded
 * flag gates pauseVideo and setVideoMuted, and onShown scrolls the activity to the top.
 */
package com.jalritor.app.ui.customView.viewhelpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.jalritor.app.R;
import com.jalritor.app.application.AppRequestBuilder;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Feed;
import com.jalritor.app.ui.customView.cards.ImageCardPresenter;
import com.jalritor.app.ui.customView.cards.MainCardPresenter;
import com.jalritor.app.ui.customView.youtube.YoutubeNativeView;
import com.jalritor.app.utils.ImageUrlBuilder;
import com.jalritor.app.utils.TextLayoutUtils;
import com.jalritor.app.utils.VideoUtils;

import app.databinding2.VideoBinding;

public class YoutubeViewHelper extends ViewHelper implements YoutubeNativeView.ShownListener {

    private final ImageUrlBuilder urlBuilder;
    /**
     * This is true when the last bindVideo found a video, and false before any bind.
     */
    private boolean loaded = false;

    public YoutubeViewHelper(ImageUrlBuilder urlBuilder) {
        this.urlBuilder = urlBuilder;
    }

    @Override
    public void setOwner(MainCardPresenter owner) {
        super.setOwner(owner);
    }

    public void pauseVideo(boolean rotated) {
        if (loaded) {
            // When loaded, this forwards to checkNetworkAndPlay; the rotated argument is not used.
            owner.getBinding().youtubeView.checkNetworkAndPlay();
        }
    }

    public boolean isVideoLoaded() {
        return loaded;
    }

    public void releaseVideo() {
        // This runs whether or not a video was loaded.
        owner.getBinding().youtubeView.initBinding();
    }

    public void bindVideo() {
        final YoutubeNativeView videoView = owner.getBinding().youtubeView;
        videoView.getViewModel().setCallback(() -> owner.openArticle());
        // This registers this helper as the ShownListener, which leads to onShown.
        videoView.getViewModel().onSelected(this);
        Feed article = owner.getViewModel().getViewState().getFeed().entity;
        videoView.getViewModel().setHashId(article.getName());
        loaded = VideoUtils.hasVideo(article);
        if (loaded) {
            videoView.getViewModel().setHistoryDao(article);
            // An already shown video, or a missing player, is left untouched, but the view is
            // still made visible below.
            if (!videoView.getViewModel().isVideoShown() && videoView.getViewModel().getPlayer() != null) {
                loadThumbnail(videoView, article);
                // The video id is extracted from the entity's video URL and loaded from 0, and the
                // stored seek position is reset to match.
                videoView.getViewModel().getPlayer().loadVideo(VideoUtils.extractVideoId(article.getVideoUrl()), false, 0f);
                videoView.getViewModel().setSeekMillis(0f);
            }
            videoView.setVisibility(View.VISIBLE);
        } else {
            videoView.setVisibility(View.GONE);
        }
    }

    private void loadThumbnail(YoutubeNativeView videoView, Feed article) {
        boolean darkTheme = ((ImageCardPresenter) owner.getViewModel()).appSettings.isNightMode();
        boolean hdImage = ((ImageCardPresenter) owner.getViewModel()).appSettings.isPreferenceHdImage();
        ImageView play = ((VideoBinding) videoView.getBinding()).videoButtonView;
        Context context = owner.getViewModel().getContext2();
        // The placeholder follows night mode, while URL scaling below follows the HD-image
        // preference.
        play.setBackgroundResource(darkTheme ? R.drawable.placeholder_dark : R.drawable.placeholder_light);
        // The entity image URL is preferred, and the thumbnail image is used when it is empty.
        // Either one is scaled according to the HD preference.
        String url = urlBuilder.getScaledUrl(TextLayoutUtils.firstNonEmpty(article.getImageUrl(),
                article.getThumbnailImage()), hdImage);
        AppRequestBuilder<Drawable> builder = GlideHelper.with(context)
                .load(url)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .centerCrop();
        Drawable background = InShortsApp.getInstance().getBackgroundDrawable();
        // A placeholder is set only when the app has a background drawable.
        if (background != null) builder.placeholder(background);
        builder.into(play);
    }

    public void setVideoMuted(boolean muted) {
        if (loaded) {
            // When loaded, the muted flag is passed on to the view's close method.
            owner.getBinding().youtubeView.close(muted);
        }
    }

    @Override
    public void onShown() {
        // Called when the video view reports that it is shown; it scrolls the owner's activity to
        // the top.
        owner.getViewModel().getActivity().scrollToTop();
    }
}
