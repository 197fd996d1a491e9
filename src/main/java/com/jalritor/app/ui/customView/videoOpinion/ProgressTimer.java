package com.jalritor.app.ui.customView.videoOpinion;

// Timer that advances the loading bar.
class ProgressTimer extends CountDownTimer2
{
    // Video view.
    final VideoImageView owner;


    // Constructor with video view, millis to finish and tick.
    ProgressTimer(VideoImageView owner,long millisInFuture, long countDownInterval)
    {
        super(millisInFuture,countDownInterval);
        this.owner = owner;
    }


    @Override
    public void onTick(long millisUntilFinished)
    {
        // Percent is ticks × 100 / (duration / interval). 5000/50 gives 100 ticks, so tick 37 is
        // 37%. intervalMillis must be nonzero.
        owner.progress++;

        final int progress = owner.progress * 100 / (owner.durationMillis / owner.intervalMillis);

        owner.binding.loadingBar.setProgress(progress);

        owner.millisUntilFinished = millisUntilFinished;
    }


    @Override
    public void onFinish()
    {
        // Forces 100, because skipped intervals and the final short interval give no tick. The bar
        // is full before completion is reported.
        owner.progress++;

        owner.binding.loadingBar.setProgress(100);

        owner.viewModel.notifyCompleted();
    }
}
