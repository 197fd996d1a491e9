/*
 * Worker that polls for notifications and shows them. doWork counts the run, then returns early in
 * four cases: onboarding is unfinished, polling is disabled, a push TTL window is still open, or
 * the last poll was under 25 minutes ago. Otherwise it loads PushEvents from notificationStore and
 * stamps the poll time and a new TTL window. Each event is converted to a PushMessage and sent
 * through NotificationSender, unless its push time is at or before the app's first open. A
 * conversion failure skips that item, send failures are reported, and any other exception fails
 * the run.
 */
package com.jalritor.app.jobs;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ImageUrlBuilder;

import app.analytics.AnalyticsManager;
import app.data.CardRepository;
import app.data.CollectionRepository;
import app.feed.model.PushPayload;
import app.notification.NotificationException;
import app.prefs.AppPreferences;
import app.prefs.NotificationHelper;
import app.prefs.NotificationSender;
import app.push.device.PushEvent;
import app.push.notification.PushMessage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationJob extends Worker {

    private final static String tag = "NotificationJob";

    AppPreferences preferences;

    CollectionRepository notificationStore;

    CardRepository notificationConfig;

    NotificationHelper notificationTracker;

    ImageUrlBuilder appUtils;

    AnalyticsManager errorReporter;

    public NotificationJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Treats a push as expired when its time is at or before the app's first open, so items older
     * than the install are not shown. Unparseable text counts as not expired.
     */
    private boolean isExpired(final String pushTimeStr) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The pattern
        // expects milliseconds and an ISO offset such as +05:30 or Z.
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        try {
            final Date pushTime = dateFormat.parse(pushTimeStr);
            final long installationTime = preferences.getAppFirstOpenTime();
            return pushTime.getTime() <= installationTime;
        } catch (ParseException ee) {
            CrashLogger.logErrorException(tag, ee.getMessage(), ee);
            return false;
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);
        // Tracked before any early return, so every execution is counted, including runs that skip
        // polling.
        errorReporter.trackPollJobExecuted();

        if (!preferences.isOnboardingCompleted()) {
            return ListenableWorker.Result.success();
        }

        if (preferences.isPollNotificationDisabled()) {
            return ListenableWorker.Result.success();
        }

        // check for active gcm push TTL
        long gcmPayloadTTLExpiry = preferences.getGcmPushTtlTime();
        // -1 means no window is set. Because a successful poll below sets the expiry to now plus
        // the TTL duration, polls stay suppressed for that duration.
        if (gcmPayloadTTLExpiry != -1 && System.currentTimeMillis() < gcmPayloadTTLExpiry) {
            return ListenableWorker.Result.success();
        }

        final long pollGap = System.currentTimeMillis() - preferences.getLastGcmPollingTime();
        // 25 minutes is 1,500,000 ms. A poll 10 minutes ago (600,000 ms) skips this run; a
        // negative gap, from a clock moved back, does not skip.
        if (pollGap >= 0 && pollGap < 25 * 60 * 1000) {
            return ListenableWorker.Result.success();
        }

        final boolean hdImage = preferences.isPreferenceHdImage();
        try {
            final List<PushEvent> pushPayloadList = notificationStore.observeCategories().blockingFirst();
            // An empty result leaves the poll time and TTL unchanged, so the next run queries
            // again without waiting.
            if (pushPayloadList.isEmpty()) {
                return ListenableWorker.Result.success();
            }
            // Stamped before sending, so an exception later in the loop still counts as a poll and
            // starts the TTL window.
            preferences.setLastGcmPollingTime(System.currentTimeMillis());
            preferences.setGcmPushTtlTime(System.currentTimeMillis() + preferences.getGcmPushTtlDuration());
            for (final PushEvent item : pushPayloadList) {
                PushMessage pushMessage = null;
                try {
                    pushMessage = new PushMessage(item);
                } catch (final Exception | IncompatibleClassChangeError e) {
                    CrashLogger.logErrorException(tag, "caught exception in parsing notification model", e);
                }

                if (pushMessage == null) {
                    continue;
                }

                // Marked as a poll payload, unlike createGcm in FcmListenerService, so analytics
                // can tell the two sources apart.
                PushPayload notificationPayload = PushPayload.createPoll();
                        notificationPayload.setBreaking(InShortsApp.getInstance().isAnyActivityStarted());

                final boolean shouldExpire = isExpired(item.getPushTime());
                if (!shouldExpire) {
                    try {
                        final int maxNotifications = preferences.getConfigMaxNotificationsCount();
                        NotificationSender.send(pushMessage,
                                notificationPayload,
                                notificationStore,
                                notificationTracker,
                                notificationConfig,
                                appUtils,
                                hdImage,
                                maxNotifications);
                    } catch (NotificationException ne) {
                        final String errorMessage = ne.getMessage();
                        // Invalid-notification failures are dropped silently; every other failure
                        // reason is tracked with its payload.
                        if (!errorMessage.equals(NotificationException.FailureReason.NOT_A_VALID_NOTIFICATION.getMessage())) {
                            errorReporter.trackNotificationNotShown(notificationPayload, errorMessage);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // WorkManager does not retry a failed result, so this request ends here and the next
            // poll depends on later scheduling.
            e.printStackTrace();
            Log.d(tag, e.getMessage());
            return ListenableWorker.Result.failure();
        }

        return ListenableWorker.Result.success();
    }
}
