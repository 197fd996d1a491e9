// Stand-in for Android Upload Service 3.x (net.gotev:uploadservice), which no registry here serves.
package net.gotev.uploadservice;

import android.app.PendingIntent;

/**
 * A button of an upload notification. The stand-in shows no notifications.
 */
public class UploadNotificationAction {

    private final int icon;

    private final CharSequence title;

    private final PendingIntent actionIntent;

    public UploadNotificationAction(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
