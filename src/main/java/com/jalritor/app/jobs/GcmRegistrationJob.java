/*
 * Registers the device's FCM token with the backend. doWork injects dependencies, reads the token
 * from its input data and resolves an instance id: Firebase first, then the stored installation
 * id, then a newly generated one. registerIfNeeded calls the server only when the token differs
 * from the stored one or the last send is outside the configured gap. It updates the registration
 * when an object id is stored and creates one otherwise. handleRegistrationResponse persists the
 * result and applies topic changes, or deletes the Firebase instance id when the server asks for a
 * refresh. The worker then returns success or retry.
 */
package com.jalritor.app.jobs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.utils.CrashLogger;
import com.jalritor.app.utils.ObjectUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import app.analytics.AnalyticsManager;
import app.data.DetailRepository;
import app.prefs.AppPreferences;
import app.push.device.SubscriptionRequest;

import java.util.List;

public class GcmRegistrationJob extends Worker {

    public static final String PARAM_TOKEN_FCM = "PARAM_TOKEN_FCM";
    AppPreferences preferences;

    AnalyticsManager userSession;

    DetailRepository registrationApi;

    /**
     * Set only on the path where no server call is needed, so doWork can tell that case (success)
     * apart from a refresh request (retry).
     */
    private boolean noRegistrationNeeded;

    public GcmRegistrationJob(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @SuppressLint("CheckResult")
    private boolean registerIfNeeded(final String gcmToken, final String instanceId) {
        final String objectId = preferences.getGcmRegistrationObjectId();
        // Example: with a 24-hour gap the limit is 86,400,000 ms, so a send from 25 hours ago
        // (90,000,000 ms) counts as stale. A negative span, where the saved time is later than
        // now, also counts as stale.
        final long timeSpan = System.currentTimeMillis() - preferences.getGcmTokenSentToServerTime();
        final boolean staleToken = !(timeSpan >= 0
                && timeSpan <= preferences.getConfigGcmUpdateGapHours() * 60L * 60 * 1000);
        // doWork turns an empty token into the text "null", which is not empty, so that value
        // still reaches the server.
        if (!TextUtils.isEmpty(gcmToken) && (!gcmToken.equals(preferences.getGcmRegistrationToken())
                || staleToken)) {
            if (!TextUtils.isEmpty(objectId)) {
                // An existing object id means the server already knows this device, so the
                // registration is updated (isUpdate true). The call blocks the worker's background
                // thread until the first response.
                SubscriptionRequest response = registrationApi.fetchPageForKey(objectId, gcmToken, instanceId).blockingFirst();
                return handleRegistrationResponse(gcmToken, response, true);
            }
            // Without an object id a new registration is created; the object id in the response is
            // saved by handleRegistrationResponse.
            SubscriptionRequest response = registrationApi.fetchPage(gcmToken, instanceId).blockingFirst();
            return handleRegistrationResponse(gcmToken, response, false);
        }
        noRegistrationNeeded = true;
        return false;
    }

    private void hardRefreshInstanceId() {

        try {
            // Deletes the current instance id, which invalidates the current token; failures are
            // logged and not rethrown.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception e) {
            CrashLogger.logErrorException("GcmRegistration", "exception in hardRefresh", e);
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        InShortsApp.getInstance().getAppComponent().inject(this);
        // May be null when the job was enqueued without the key; that case is treated like an
        // empty token below.
        final String token = getInputData().getString(PARAM_TOKEN_FCM);
        String instanceId = null;
        try {
            // Any failure here falls through to the fallbacks below instead of failing the job.
            instanceId = FirebaseInstanceId.getInstance().getId();
        } catch (Exception e) {
                /* empty */
        }
        if (TextUtils.isEmpty(instanceId)) {
            instanceId = preferences.getInstallationId();
            if (TextUtils.isEmpty(instanceId)) {
                instanceId = ObjectUtils.generateId();
            }
        }
        // The return value is true only when the server accepted the registration without asking
        // for a refresh.
        boolean shouldNotifyAppsFlyer = registerIfNeeded(
                TextUtils.isEmpty(token) ? "null" : token, instanceId);
        if (shouldNotifyAppsFlyer) {
            preferences.setSentTokenToServer(true);
            return ListenableWorker.Result.success();
        } else {
            preferences.setSentTokenToServer(false);
            return noRegistrationNeeded ? ListenableWorker.Result.success() : ListenableWorker.Result.retry();
        }
    }

    private boolean handleRegistrationResponse(String gcmToken, final SubscriptionRequest response, boolean isUpdate) {
        // The object id is stored only when creating; an update keeps the id it was sent with.
        if (!isUpdate && !TextUtils.isEmpty(response.getObjectId())) {
            preferences.setGcmRegistrationObjectId(response.getObjectId());
        }
        final boolean shouldRefresh = ObjectUtils.valueOrDefault(response.getRefreshToken(), false);
        // A refresh request is acted on only for a real token; for the "null" placeholder,
        // processing continues as if no refresh was asked.
        if (!"null".equals(gcmToken)) {
            if (shouldRefresh) {
                // Returns before the token and time are saved, so the next run sees a changed
                // token and registers again.
                hardRefreshInstanceId();
                return false;
            }
        }
        updateTopicSubscriptions(response);

        // When a create returns no object id, nothing is saved, so the next run treats the token
        // as new and tries again.
        if (isUpdate || !TextUtils.isEmpty(response.getObjectId())) {
            preferences.setGcmRegistrationToken(gcmToken);
            preferences.setGcmTokenSentToServerTime(System.currentTimeMillis());
        }
        userSession.trackNotificationRegistered();
        return true;
    }

    /**
     * Unsubscribes run before subscribes. Each loop has its own catch, so a failure in one list
     * does not stop the other.
     */
    private void updateTopicSubscriptions(final SubscriptionRequest response) {
        if (response == null) {
            return;
        }

        try {
            final List<String> channelsToUnsubscribe = response.getChannelsToUnsubscribe();
            if (!ObjectUtils.isNullOrEmpty(channelsToUnsubscribe)) {
                for (final String topic : channelsToUnsubscribe) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                }
            }
        } catch (Exception e) {
                /* empty */
        }

        try {
            final List<String> channelsToSubscribe = response.getChannelsToSubscribe();
            if (!ObjectUtils.isNullOrEmpty(channelsToSubscribe)) {
                for (final String topic : channelsToSubscribe) {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic);
                }
            }
        } catch (Exception e) {
                /* empty */
        }

    }
}
