/*
 * Helpers for user video opinions: the cache dir for videos, short display counts, the endpoints
 * for a user's opinions and a shareable opinion page, and the notification setup for background
 * uploads through the gotev upload service.
 */
package com.jalritor.app.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.jalritor.app.R;
import com.jalritor.app.application.InShortsApp;
import com.jalritor.app.network.apis.ApiEndpoint;

import app.feed.model.Language;

import net.gotev.uploadservice.UploadNotificationAction;
import net.gotev.uploadservice.UploadNotificationConfig;

import java.io.File;
import java.text.DecimalFormat;

public class VideoOpinionUtils {

    public static File getStorageDir() {
        return InShortsApp.getInstance().getVideoCacheDir();
    }

    /**
     * `count` must be non-null because it is unboxed. Below 1000 it is printed plainly. Below
     * 10000 it uses grouping, e.g. 5432 gives "5,432". From 10000 it is shown in thousands with at
     * most one decimal, e.g. 12345 gives "12.3k".
     */
    public static String formatCount(Long count) {
        if (count < 1000) return "" + count;
        if (count < 10000) return new DecimalFormat("#,###").format(count);
        return new DecimalFormat("#,###.#k").format(count / 1000.0);
    }

    /**
     * Adds a slash only when the base URL lacks one, so there is exactly one separator before the
     * user id.
     */
    public static String buildOpinionUrl(String userId) {
        String url = ApiEndpoint.USER_API_ENDPOINT.getBaseUrl();
        if (!url.endsWith("/")) url = url + "/";
        return url + userId + "/v1/opinion";
    }

    /**
     * The page path puts the language code before the opinion id.
     */
    public static String buildVideoOpinionUrl(String opinionId, Language language) {
        return "https://news.example/" + language.getCode() + "/video_opinion/" + opinionId;
    }

    /**
     * Configures all four notification states with the same icon and the primary color. Only the
     * error state gets an action: a Retry button that launches `retryPendingIntent`.
     */
    public static UploadNotificationConfig buildUploadNotification(
            final String notificationChannelId,
            final Context context,
            final Intent retryPendingIntent,
            final int retryNumber) {
        UploadNotificationConfig config = new UploadNotificationConfig();
        config.setNotificationChannelId(notificationChannelId);
        config.setRingToneEnabled(Boolean.valueOf(true));
        config.setClearOnActionForAllStatuses(true);

        // The bracketed tokens are placeholders filled in by the upload library when it renders
        // the notification.
        config.getProgress().message = "[[UPLOAD_RATE]] - [[PROGRESS]]";
        config.getProgress().iconResourceID = R.drawable.ic_notif_icon_two;
        config.getProgress().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimary);

        config.getCompleted().message = "Upload completed successfully in [[ELAPSED_TIME]]";
        config.getCompleted().iconResourceID = R.drawable.ic_notif_icon_two;
        config.getCompleted().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimary);

        // `retryNumber` is the request code, so different retry numbers get separate
        // PendingIntents. `FLAG_UPDATE_CURRENT` replaces the extras of an existing one with the
        // same code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, retryNumber, retryPendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        config.getError().message = "Error while uploading";
        config.getError().iconResourceID = R.drawable.ic_notif_icon_two;
        config.getError().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimary);
        config.getError().actions.add(new UploadNotificationAction(R.drawable.ic_refresh, "Retry", pendingIntent));

        config.getCancelled().message = "Upload has been cancelled";
        config.getCancelled().iconResourceID = R.drawable.ic_notif_icon_two;
        config.getCancelled().iconColorResourceID = ContextCompat.getColor(context, R.color.colorPrimary);
        return config;
    }

}
