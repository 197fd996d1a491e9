/*
 * Shows one pager page as a still image with a timed loading bar. Glide loads the thumbnail. When
 * playback is reported, a ProgressTimer fills the bar over durationMillis in intervalMillis ticks
 * and can be paused and resumed. On finish it tells the presenter, which forwards completion to
 * the events listener.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;

import com.jalritor.app.R;
import com.jalritor.app.application.GlideHelper;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.ObjectUtils;

import app.callbacks.ResultCallback;
import app.databinding2.VideoOpinionPlayerBinding;
import app.feed.model.TaggedSlot;
import app.ui.base.BindingRelativeLayout;

// Auto showing progress frame system.
public class VideoImageView extends BindingRelativeLayout<VideoOpinionPlayerBinding,VideoImagePresenter> implements VideoImagePresenterContract {


    // Total video timing.
    public final int durationMillis;
    /**
     * Tick length. With 5000 ms in total there are 5000 / 50 = 100 ticks, so the timer's progress
     * count equals the bar percentage.
     */
    public final int intervalMillis;


    // Timer to show progress bar.
    CountDownTimer2 countDownTimer;


    // Actual progress.
    int progress;
    /**
     * Remaining time from the latest tick.
     */
    long millisUntilFinished;


    // Constructor with context.
    public VideoImageView(Context context) {
        super(context);

        this.durationMillis = 5000;
        this.intervalMillis = 50;
        this.progress = 0;
        this.millisUntilFinished = 0;
    }


    // Set action listener.
    public void setVideoActionsListener(VideoActionsListener actionsListener){
        viewModel.actionsListener = actionsListener;
    }


    // Set event listener.
    public void setVideoEventsListener(ResultCallback eventsListener){
        viewModel.eventsListener = eventsListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_video_image;
    }


    @Override
    public VideoImagePresenter createViewModel() {
        return new VideoImagePresenter(this,getContext());
    }


    public void initBinding() {
    }


    /**
     * With showTitle, the thumbnail is sized to the screen width with three quarters of that as
     * height, e.g. 1080 px wide gives 810 px.
     */
    public void loadImage(TaggedSlot opinion, boolean showTitle) {

        if(showTitle){
            int width = InShortsApp.getScreenWidthPx();
            ObjectUtils.setViewSize(binding.thumbnail, width, (int)(width*0.75f));
        }

        GlideHelper.with(this).load(opinion.getTag())
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(binding.thumbnail);
    }


    // Set playback state.
    public void setPlaybackState(boolean playing,boolean paused){
        // Stopping only pauses the timer, so a later updateProgress can resume from the same
        // point.
        if(!playing){
            if(countDownTimer != null)
                countDownTimer.pause();
        }else {
            updateProgress(paused);
        }
    }


    // Show progress if required.
    public void updateProgress(boolean paused){

        if(viewModel.progressHidden){
            binding.loadingBar.setProgress(0);
            binding.loadingBar.setVisibility(GONE);
            return;
        }

        binding.loadingBar.setMax(100);

        // Only a call with paused true starts or resumes the timer; otherwise just the bar's
        // maximum is set.
        if(!paused)
            return;

        // Resumes while the bar is unfinished. A finished or missing timer is replaced by a fresh
        // one counting from zero.
        if(countDownTimer != null && binding.loadingBar.getProgress() != 100){
            countDownTimer.resume();
        } else{

            progress = 0;
            millisUntilFinished = 0;

            countDownTimer = new ProgressTimer(this,durationMillis,intervalMillis);
            countDownTimer.start();
        }
    }
}
