/*
 * Worker that shows a notification for the first item in questionRepository's queue once that
 * item's createdAt time has passed. It looks up the item by name and notifies only when the
 * fetched entry has a title and stats whose isSettled is true. It then calls enqueue for the item
 * and subscribes to the queue again to schedule the next run. scheduleNotification waits at least
 * five minutes, scheduleImmediately adds no delay, and both require a connected network.
 */
package com.jalritor.app.jobs;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.database.dao.Keyword;
import com.jalritor.app.database.dao.NewsVideo;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;

import app.data.CachedItemRepository;
import app.prefs.NotificationHelper;

import java.util.concurrent.TimeUnit;

public class QuestionNotificationJob extends Worker {

    CachedItemRepository questionRepository;

    NotificationHelper notifier;

    public QuestionNotificationJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Delay is max(additional delay, 5 minutes). For example, 0 gives 300,000 ms and 2 hours gives
     * 7,200,000 ms, so a run is never scheduled sooner than five minutes through this method.
     */
    public static void scheduleNotification(final long additionalDelayInMillis) {
        final WorkManager workManager = WorkManager.getInstance(InShortsApp.getInstance().getApplicationContext());
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints workConstraints = constraintsBuilder.build();
        OneTimeWorkRequest.Builder workerBuilder = new OneTimeWorkRequest.Builder(QuestionNotificationJob.class);
        OneTimeWorkRequest request = workerBuilder
                .setConstraints(workConstraints)
                .setInitialDelay(Math.max(additionalDelayInMillis, DateUtils.MINUTE_IN_MILLIS * 5), TimeUnit.MILLISECONDS)
                .build();
        workManager.enqueue(request);
    }

    /**
     * No initial delay, but the run still waits for a connected network.
     */
    public static void scheduleImmediately() {
        final WorkManager workManager = WorkManager.getInstance(InShortsApp.getInstance().getApplicationContext());
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints workConstraints = constraintsBuilder.build();
        OneTimeWorkRequest.Builder workerBuilder = new OneTimeWorkRequest.Builder(QuestionNotificationJob.class);
        OneTimeWorkRequest request = workerBuilder.setConstraints(workConstraints).build();
        workManager.enqueue(request);
    }

    /**
     * Schedules a run for each item the queue emits that has a name. Example: createdAt 10 minutes
     * ahead gives a gap of 600,000 ms and scheduleNotification(600,000); a past createdAt runs
     * immediately. Errors end the stream as completion, so a scheduling error does not stop the
     * chain.
     */
    private io.reactivex.Completable createUpdateSubscription() {
        return questionRepository.observeQueue()
                .doOnNext(questionItem -> {
                    if (Keyword.isNameEmpty(questionItem)) {
                        return;
                    }

                    final long gap = questionItem.getCreatedAt() - System.currentTimeMillis();
                    if (gap <= 0) {
                        scheduleImmediately();
                    } else {
                        scheduleNotification(gap);
                    }

                }).ignoreElements().onErrorComplete();
    }

    @Override
    public ListenableWorker.Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);
        try {
            InShortsApp.getInstance().getAppComponent().inject(this);
            // Blocks for the first queue element and casts it, so the queue is expected to hold
            // Keyword items.
            final Keyword item = (Keyword) questionRepository.observeQueue().blockingFirst();
            if (item == null) {
                return ListenableWorker.Result.success();
            }
            if (Keyword.isNameEmpty(item)) {
                return ListenableWorker.Result.success();
            }
            long currentTime = System.currentTimeMillis();
            // An item that is not yet due returns before createUpdateSubscription, so this run
            // schedules no follow-up.
            if (item.getCreatedAt() > currentTime) {
                return ListenableWorker.Result.success();
            }
            // Lookup errors are turned into completion, so enqueue and rescheduling still run
            // after a failed or empty lookup. andThen keeps the three steps in order.
            questionRepository.getItem(item.getName())
                    .doOnNext(newsVideo -> {
                        if (newsVideo != null) {
                            if (!NewsVideo.isTitleEmpty(newsVideo)) {
                                if (newsVideo.getStats() != null) {
                                    // A null isSettled counts as false, so a notification is shown
                                    // only when the stats say true.
                                    final boolean unread = ObjectUtils.valueOrDefault(newsVideo.getStats().isSettled(), false);
                                    if (unread) {
                                        notifier.notifyPoll(newsVideo);
                                    }
                                }
                            }
                        }
                    }).ignoreElements().onErrorComplete()
                    .andThen(questionRepository.enqueue(item))
                    .andThen(createUpdateSubscription())
                    .subscribe();
        } catch (Exception e) {
            // The job reports success even after an exception, so WorkManager does not retry it.
            CrashLogger.logErrorException("job_question_notification", "exception in onRunJob", e);
        }

        return ListenableWorker.Result.success();
    }
}
