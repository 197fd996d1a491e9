/*
 * Plays one video full screen through a player view bound in the layout. The video id and start
 * offset come from the presenter, which reads them from the intent. The window starts transparent
 * and its background is cleared once focus arrives. A second frame is hidden in landscape and
 * shown in portrait, both at creation and on configuration changes. Lifecycle pause and resume go
 * to the presenter, and the player is released when the activity is destroyed.
 */
package com.jalritor.app.ui.activities;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.jalritor.app.R;

import app.databinding2.YoutubeBinding;
import app.ui.base.BindingActivity;

public class VideoPlayerActivity extends BindingActivity<YoutubeBinding, VideoPresenter> implements IntentHost {

    @Override
    public void clearStatus() {
        finish();
        // The same fade transition runs on close as on opening.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        applyOrientationLayout(newConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The transition is set before super.onCreate so that it applies to this activity's entry.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // The extras must be read before setupPlayer, which uses the video id and start offset.
        viewModel.readIntentExtras();
        setupPlayer();
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        applyOrientationLayout(getResources().getConfiguration());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.youtubeView.releasePlayer();
    }

    @Override
    protected void onPause() {
        // The presenter pauses before the activity does, and on resume it resumes after it.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The transparent ColorDrawable(0) set in onCreate stays only until the window first
            // gains focus.
            getWindow().setBackgroundDrawable(null);
        }
    }

    @Override
    public VideoPresenter createViewModel() {
        return new VideoPresenter(this, this);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.playerview;
    }

    private void applyOrientationLayout(Configuration configuration) {
        // These values match Configuration.ORIENTATION_LANDSCAPE (2) and ORIENTATION_PORTRAIT (1).
        // Any other orientation leaves the frame as it was.
        if (configuration.orientation == 2) {
            binding.frameTwo.setVisibility(View.GONE);
        } else if (configuration.orientation == 1) {
            binding.frameTwo.setVisibility(View.VISIBLE);
        }
    }

    private void setupPlayer() {
        binding.youtubeView.loadVideo(viewModel.getVideoId(), true, viewModel.startMillis);
        binding.youtubeView.playVideo();
    }
}
