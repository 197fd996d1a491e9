/*
 * Gets the device's FCM token to the backend through WorkManager. fetchTokenAndRegister asks
 * Firebase for the current instance token asynchronously and forwards it on success.
 * scheduleTokenRegistration enqueues a one-time GcmRegistrationJob that carries the token as input
 * data, runs only on a connected network and retries with linear backoff.
 */
package com.jalritor.app.fcm;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.jalritor.app.jobs.GcmRegistrationJob;
import com.jalritor.app.utils.CrashLogger;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.concurrent.TimeUnit;

public class FcmUtils {
    public static void fetchTokenAndRegister(final Context context) {
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        if (instance != null) {
            // The listener runs later on task completion; a failed task schedules nothing and is
            // not logged, so the next call is the only retry.
            instance.getInstanceId().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    scheduleTokenRegistration(context, task.getResult().getToken());
                }
            });
        } else {
            CrashLogger.logError("FcmUtils", "exception in getting instanceId");
        }
    }

    public static void scheduleTokenRegistration(Context context, String token) {
        final WorkManager workManager = WorkManager.getInstance(context);
        Constraints.Builder constraintBuilder = new Constraints.Builder();
        constraintBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints workConstraints = constraintBuilder.build();
        Data.Builder dataBuilder = new Data.Builder();
        // GcmRegistrationJob.doWork reads the token back under this same key.
        dataBuilder.putString(GcmRegistrationJob.PARAM_TOKEN_FCM, token);
        Data workData = dataBuilder.build();

        OneTimeWorkRequest.Builder workerBuilder = new OneTimeWorkRequest.Builder(GcmRegistrationJob.class);
        // With linear backoff and a one-hour base, WorkManager spaces retries at about 1 h, 2 h, 3
        // h and so on, each time the job returns retry.
        OneTimeWorkRequest request = workerBuilder
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.HOURS)
                .setConstraints(workConstraints)
                .setInputData(workData)
                .build();
        // A plain enqueue is not unique, so two token events in a row queue two separate
        // registration jobs.
        workManager.enqueue(request);
    }
}
