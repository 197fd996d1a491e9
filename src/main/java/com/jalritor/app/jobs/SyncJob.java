/*
 * Worker that, once onboarding is complete, triggers a wide background sync. It covers three feed
 * types when stale, config, metadata, tags, authors, read history, periodic cleanup and two
 * language targets. It also runs pending-question sync, which schedules QuestionNotificationJob,
 * then location, FCM token registration and a widget broadcast. doWork does not inspect any of
 * these results and returns success. schedule adds a single network-constrained run.
 */
package com.jalritor.app.jobs;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.fcm.FcmUtils;
import com.jalritor.app.ui.widget.WidgetProvider;
import com.jalritor.app.utils.LocationHelper;

import app.analytics.AnalyticsManager;
import app.data.CachedItemRepository;
import app.data.ConfigDataRepository;
import app.data.FeedSyncer;
import app.data.GlobalDataRepository;
import app.data.NewsFeedLoader;
import app.data.UserDataRepository;
import app.feed.model.CountryCode;
import app.feed.model.FeedType;
import app.feed.model.Language;
import app.prefs.AppPreferences;

public class SyncJob extends Worker {

    /**
     * Kept from the constructor because startLocationFlow needs a Context, and the injector does
     * not set this field.
     */
    Context context;
    NewsFeedLoader feedRepository;
    ConfigDataRepository storiesRepository;
    UserDataRepository cacheManager;
    FeedSyncer appConfigRepository;
    GlobalDataRepository userRepository;
    CachedItemRepository questionRepository;
    LocationHelper widgetHelper;
    AppPreferences preferences;
    AnalyticsManager errorReporter;

    public SyncJob(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.context = appContext;
    }

    /**
     * Enqueues one extra run of this job, outside the periodic schedule, that starts once a network
     * is connected.
     */
    public static void schedule(Context context) {
        Constraints.Builder constraintBuilder = new Constraints.Builder();
        constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncJob.class)
                .setConstraints(constraintBuilder.build())
                .build();
        WorkManager.getInstance(context).enqueue(request);
    }

    @Override
    public ListenableWorker.Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);

        // Before onboarding nothing is synced; success is returned so the request is not retried.
        if (!preferences.isOnboardingCompleted()) {
            return ListenableWorker.Result.success();
        }

        Log.d("DEBUG", "Sync Job ran");
        feedRepository.refreshIfStale(new NewsFeedLoader.FeedRequest(FeedType.MY_FEED));
        feedRepository.refreshIfStale(new NewsFeedLoader.FeedRequest(FeedType.TOP_STORIES));
        feedRepository.refreshIfStale(new NewsFeedLoader.FeedRequest(FeedType.ALL_NEWS));
        storiesRepository.refreshConfig();
        cacheManager.syncMeta();
        cacheManager.syncTags();
        cacheManager.syncAuthors();
        appConfigRepository.syncReadHistory(new FeedSyncer.RefreshRequest(true));
        userRepository.cleanupPeriodically();
        feedRepository.refreshTarget(new NewsFeedLoader.LoadTarget(Language.ENGLISH, CountryCode.UK));
        feedRepository.refreshTarget(new NewsFeedLoader.LoadTarget(Language.HINDI, CountryCode.UK));
        cacheManager.onFirebaseLogin();
        // QuestionNotificationJob is scheduled only when syncPending completes. Zero is raised to
        // the five-minute minimum, and an error schedules nothing.
        questionRepository.syncPending()
                .doOnComplete(() -> QuestionNotificationJob.scheduleNotification(0))
                .onErrorComplete()
                .subscribe();

        widgetHelper.startLocationFlow(context);

        cacheManager.syncTagsIfChanged();

        final Application application = InShortsApp.getInstance();
        // Fetches the token and enqueues GcmRegistrationJob; that job calls the server only when
        // the token changed or the configured gap has passed.
        FcmUtils.fetchTokenAndRegister(application);
        // An explicit intent aimed at WidgetProvider, so only that receiver gets the broadcast.
        application.sendBroadcast(new Intent(application, WidgetProvider.class));
        // Tracked at the end, so the count records runs that passed the onboarding check.
        errorReporter.trackSyncJobExecuted();

        return ListenableWorker.Result.success();
    }
}
