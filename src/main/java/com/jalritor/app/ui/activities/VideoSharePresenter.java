/*
 * Prepares a recorded video for sharing. convertAndShare crops the file at videoPath into a new
 * MP4 named by a random UUID in the app's video cache, then tells the VideoUploadView when the
 * file is ready. Progress is shown before the work starts and hidden on success or on any error.
 * The injected AuthorCache caches an opinion, and the RxBus posts an event for postId.
 */
package com.jalritor.app.ui.activities;

import android.content.Context;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.FFMpegHelper;

import app.analytics.AnalyticsManager;
import app.prefs.RxBus;
import app.data.AuthorCache;
import app.api.opinion.VideoOpinion;
import app.ui.base.ActivityViewModel;

import java.util.UUID;
import java.util.concurrent.Callable;

public class VideoSharePresenter extends ActivityViewModel<VideoUploadView> {

    public String videoPath;
    public String postId;
    public String description;
    public String attachmentUrl;

    public boolean isProcessing = false;

    public String fileName;

    AuthorCache eventBus;

    AnalyticsManager dataManager;

    RxBus commandDispatcher;

    public VideoSharePresenter(VideoUploadView model, Context context) {
        super(model, context);
        // Field injection happens here, so the three package-private fields are set only after
        // this line.
        InShortsApp.getInstance().getAppComponent().inject(this);
    }

    public void dismiss() {
        model.close();
    }

    public void convertAndShare() {
        isProcessing = true;

        fileName = UUID.randomUUID().toString();

        // A fresh UUID per call means each conversion writes a new file rather than overwriting an
        // earlier one.
        String mp4Path = InShortsApp.getInstance().getVideoCacheDir().getAbsolutePath() + "/" + fileName + ".mp4";

        model.showProgress();

        // Convert on a background thread, report back on the main thread
        onSelected(io.reactivex.Completable.fromCallable((Callable<Object>) () -> {
            FFMpegHelper.cropVideo(videoPath, mp4Path);
            return io.reactivex.Completable.complete();
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnComplete((io.reactivex.functions.Action) () -> {
            // Runs on the main thread after cropping completes, handing the file name and path to
            // the view.
            model.hideProgress();
            model.onVideoReady(fileName, mp4Path);
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(() -> {
        }, throwable -> model.hideProgress()));
    }

    public void submitPost() {
        commandDispatcher.post(new AuthorCache.AuthorRemovedEvent(postId, false));
    }

    public void cacheOpinion(VideoOpinion opinion) {
        eventBus.cacheAuthor(opinion);
    }

}
