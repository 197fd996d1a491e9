/*
 * Holds the listeners for a single video page and forwards next, previous and completion signals
 * to them. A listener left null turns that signal into a no-op.
 */
package com.jalritor.app.ui.customView.videoOpinion;

import android.content.Context;

import app.callbacks.ResultCallback;
import app.ui.base.RelativeViewModel;

public class VideoImagePresenter extends RelativeViewModel<VideoImagePresenterContract> {

    /**
     * Checked by VideoImageView.updateProgress; when true, the loading bar is reset to 0 and
     * hidden.
     */
    public boolean progressHidden;

    public VideoActionsListener actionsListener;

    public ResultCallback eventsListener;

    public VideoImagePresenter(VideoImagePresenterContract view, Context context) {
        super(view, context);

        this.progressHidden = false;
    }


    public void notifyNextVideo(){
        if(actionsListener != null){
            actionsListener.onSwipe();
        }
    }


    public void notifyPreviousVideo(){
        if(actionsListener != null){
            actionsListener.onPause2();
        }
    }


    public void notifyCompleted() {

        if(eventsListener != null){
            eventsListener.onComplete();
        }
    }
}
