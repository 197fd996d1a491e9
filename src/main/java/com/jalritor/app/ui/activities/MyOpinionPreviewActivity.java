/*
 * Previews one opinion video full screen. onCreate restores the presenter's like state, reads the
 * video details from the intent extras, configures the player's view model, shows the title and
 * formatted view count, and starts the surface. Playback pauses in onPause and resumes in
 * onResume. Back and showOpinions both just finish the screen.
 */
package com.jalritor.app.ui.activities;

import android.os.Bundle;

import com.jalritor.app.R;
import com.jalritor.app.utils.ColorUtils;
import com.jalritor.app.utils.VideoOpinionUtils;

import app.databinding2.GifVideoBinding;
import app.ui.base.BindingActivity;

public class MyOpinionPreviewActivity extends BindingActivity<GifVideoBinding,VideoOpinionPresenter2> implements VideoOpinionView {
    /**
     * Public so that launching code can put its extras under the same keys that onCreate reads.
     */
    public static String authorNameKey = "AUTHOR_NAME";
    public static String authorDescriptionKey = "AUTHOR_DESCRIPTION";
    public static String isNewsVideoKey = "IS_NEWS_VIDEO";
    public static String videoUrlKey = "VIDEO_URL";
    public static String videoTitleKey = "VIDEO_TITLE";
    public static String videoThumbKey = "VIDEO_THUMB";
    public static String videoViewsKey = "VIDEO_VIEWS";
    public static String videoUploadTimeKey = "VIDEO_UPLOAD_TIME";

    /**
     * Called through VideoOpinionView, and the same flag drives both the player's state and the
     * icon.
     */
    @Override
    public void setLiked(boolean isLiked) {
        binding.gifPlayer.onStateChanged(isLiked);
        // Volume icon follows the mute state
        if(isLiked) {
            binding.iconView.setImageResource(R.drawable.ic_off_volume);
        }else{
            binding.iconView.setImageResource(R.drawable.ic_on_volume);
        }
    }

    /**
     * Returns at once when the player view is absent. Otherwise it updates the player's view
     * model, then either rebuilds the surface to play or pauses playback.
     */
    public void setVideoPlaying(boolean autoPlay) {
        if(binding.gifPlayer == null) return;
        binding.gifPlayer.getViewModel().onStateChanged(autoPlay);
        if(autoPlay) {
            binding.gifPlayer.setupSurface(true);
        }else{
            binding.gifPlayer.pausePlayback();
        }
    }

    @Override
    public void onBackPressed() {
        showOpinions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the extras are read, so the like state is restored regardless of the intent.
        viewModel.restoreLike();

        // Requires the launching intent to carry extras.
        Bundle bundle =  getIntent().getExtras();
        String videoUrl = bundle.getString(videoUrlKey);
        String videoThumb = bundle.getString(videoThumbKey);
        String videoTitle = bundle.getString(videoTitleKey);
        // Missing numeric or boolean extras read as 0 or false.
        Long views = bundle.getLong(videoViewsKey);
        Long uploadTime = bundle.getLong(MyOpinionPreviewActivity.videoUploadTimeKey);
        Boolean isNewsVideo = bundle.getBoolean(isNewsVideoKey);

        binding.gifPlayer.getViewModel().title = videoUrl;
        binding.gifPlayer.getViewModel().subtitle = videoThumb;
        binding.gifPlayer.getViewModel().hidden = true;

        // visible is set false only for news videos; otherwise the player's value is kept.
        if (isNewsVideo == Boolean.TRUE) {
            binding.gifPlayer.getViewModel().visible = false;
        }

        binding.titleText.setText(videoTitle);
        binding.subtitleText.setText(VideoOpinionUtils.formatCount(views));
        // Starts the surface only after the view model fields above are set.
        binding.gifPlayer.setupSurface(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setVideoPlaying(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(binding.gifPlayer == null) return;
        setVideoPlaying(true);
    }

    @Override
    public void showOpinions() {
        // Back and showOpinions both end here, returning to whichever screen launched this one.
        finish();
    }

    @Override
    public VideoOpinionPresenter2 createViewModel() {
        return new VideoOpinionPresenter2(this, this);
    }

    @Override
    public void refreshCounts() {
        // Refreshing counts only plays a click animation on the icon.
        ColorUtils.animateClick(binding.iconView);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_my_opinion_preview;
    }
}
